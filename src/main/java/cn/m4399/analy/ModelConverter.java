/*
 * Copies experiment configs returned by the server into ABExperiment objects, one at a time or as
 * a list, with convertAll calling convert for each entry.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型转换.
 */
public class ModelConverter {

    /**
     * 转换成AB实验模型.
     *
     * @param config 配置服务端返回数据
     * @return ab实验存储模型
     */
    public static ABExperiment convert(ExperimentConfig config) {
        ABExperiment experiment = new ABExperiment();
        experiment.expId = config.getExp();
        experiment.groupId = config.getGroup();
        experiment.layerId = config.getLayer();

        List<ABExperiment.Variable> variables = new ArrayList<>();

        // variables is always a non-null list, empty when the config has none, and null entries
        // inside are skipped.
        if (config.getVariables() != null && config.getVariables().size() > 0) {
            for (ExperimentConfig.ExperimentVariable variable : config.getVariables()) {
                if (variable != null) {
                    ABExperiment.Variable v = new ABExperiment.Variable();
                    v.name = variable.getName();
                    v.type = variable.getType();
                    v.value = variable.getValue();

                    variables.add(v);
                }
            }
        }

        experiment.variables = variables;

        return experiment;
    }

    /**
     * 转换成AB实验模型.
     *
     * @param configs 配置服务端返回数据
     * @return ab实验存储模型
     */
    public static List<ABExperiment> convertAll(List<ExperimentConfig> configs) {
        List<ABExperiment> experiments = new ArrayList<>();

        // Null entries are skipped, so the result can be shorter than the input, and a null
        // configs list throws NullPointerException.
        for (ExperimentConfig item : configs) {
            if (item != null) {
                experiments.add(convert(item));
            }
        }

        return experiments;
    }
}
