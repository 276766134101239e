/*
 * Gets MyCollectionActionFragment from ARouter by its route path. The cast only holds while this
 * string equals the fragment's @Route path.
 */
package mycollection;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectionActionRouter {

    private MyCollectionActionRouter() {
    }

    public static MyCollectionActionRouter create(){
        return new MyCollectionActionRouter();
    }
    
    public MyCollectionActionFragment createFragment(){
        return (MyCollectionActionFragment) ARouter.getInstance().build("/page/mycollection/action").navigation();
    }
}
