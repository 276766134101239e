package dorriren;

import router.RouterProvider;

public class DorriRenRouter {

    private DorriRenRouter() {
    }

    public static DorriRenRouter create(){
        return new DorriRenRouter();
    }
    
    public DorriRenFragment createFragment(){
        // The path must equal DorriRenFragment's @Route path for the cast to hold.
        return (DorriRenFragment) RouterProvider.getInstance().build("/page/mini").navigation();
    }
}
