package app.settings.downloadlog;

import fg.b_2;

import zg.a_2;

public final class DownloadLogViewModelKey implements a_2 {
    // Key of the download log ViewModel, taken from its class name.
    public static String viewModelKey() {
        // Any change to the class name string changes this key too.
        return b_2.c(DownloadLogViewModelNames.viewModelClassName());
    }
}
