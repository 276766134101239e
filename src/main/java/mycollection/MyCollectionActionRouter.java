package mycollection;

import router.RouterProvider;

public class MyCollectionActionRouter {

    private MyCollectionActionRouter() {
    }

    public static MyCollectionActionRouter create(){
        return new MyCollectionActionRouter();
    }
    
    public MyCollectionActionFragment createFragment(){
        // The path must equal MyCollectionActionFragment's @Route path, otherwise this cast does
        // not hold.
        return (MyCollectionActionFragment) RouterProvider.getInstance().build("/page/mycollection/action").navigation();
    }
}
