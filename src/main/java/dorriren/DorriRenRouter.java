package dorriren;

import com.alibaba.android.arouter.launcher.ARouter;

public class DorriRenRouter {

    private DorriRenRouter() {
    }

    public static DorriRenRouter create(){
        return new DorriRenRouter();
    }
    
    public DorriRenFragment createFragment(){
        // The path must equal DorriRenFragment's @Route path for the cast to hold.
        return (DorriRenFragment) ARouter.getInstance().build("/page/mini").navigation();
    }
}
