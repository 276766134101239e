/*
 * Marks a Serializable object that can hand back its DownloadBean.
 */
package com.sellavo.play.model.entity.download;

import java.io.Serializable;

public interface IDownloadInfo extends Serializable {
    DownloadBean getDownloadInfo();
}
