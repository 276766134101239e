/*
 * A click record whose constructor sets all four fields; there are no setters, so a listener that
 * needs other values has to post a new event. The view name and page name are plain strings, held
 * exactly as passed.
 */
package app.event;

import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

/**
 * A click on a download button: its report data, the view class, the game and the page.
 */
public class DownloadBtnClickEvent {
    private final BigDataInfo bigDataInfo;
    private final String viewName;
    private final DownloadBean downloadBean;
    private final String pageName;

    public DownloadBtnClickEvent(BigDataInfo bigDataInfo, String viewName, DownloadBean downloadBean, String pageName) {
        this.bigDataInfo = bigDataInfo;
        this.viewName = viewName;
        this.downloadBean = downloadBean;
        this.pageName = pageName;
    }

    public BigDataInfo getBigDataInfo() {
        return bigDataInfo;
    }

    public String getViewName() {
        return viewName;
    }

    public DownloadBean getDownloadBean() {
        return downloadBean;
    }

    public String getPageName() {
        return pageName;
    }
}
