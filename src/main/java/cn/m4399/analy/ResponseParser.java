package cn.m4399.analy;

public class ResponseParser {

    /**
     * Converts the response's A/B test info through ModelConverter into experiment data.
     */
    public static ABExperimentData parse(AbTestResponse.ResponseData data) {
        return new ABExperimentData(ModelConverter.convertAll(data.getAbtestInfo()));
    }

}
