package cn.m4399.analy.api;

import cn.m4399.analy.IdInfo;

/**
 * MIIT device identifiers (OAID, VAID, AAID) provided to the SDK.
 */
public class AnalyticsMiitMdid extends IdInfo {

    /**
     * Constructor without any IDs.
     */
    public AnalyticsMiitMdid() {}

    /**
     * Constructor with MIIT IDs.
     *
     * @param support Whether the phone supports.
     * @param oaid    OAID.
     * @param vaid    VAID.
     * @param aaid    AAID.
     */
    public AnalyticsMiitMdid(boolean support, String oaid, String vaid, String aaid) {
        // All four values are stored by IdInfo as given; support is not checked against whether
        // any of the IDs are present.
        super(support, oaid, vaid, aaid);
    }

    /**
     * Each override below only delegates to IdInfo and adds no behaviour of its own.
     */
    @Override
    public String getAaid() {
        return super.getAaid();
    }

    @Override
    public String getOaid() {
        return super.getOaid();
    }

    @Override
    public String getVaid() {
        return super.getVaid();
    }

    @Override
    public boolean isSupport() {
        return super.isSupport();
    }

    @Override
    public void setAaid(String aaid) {
        super.setAaid(aaid);
    }

    @Override
    public void setOaid(String oaid) {
        super.setOaid(oaid);
    }

    @Override
    public void setSupport(boolean support) {
        super.setSupport(support);
    }

    @Override
    public void setVaid(String vaid) {
        super.setVaid(vaid);
    }
}
