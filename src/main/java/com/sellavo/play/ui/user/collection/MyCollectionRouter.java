package com.sellavo.play.ui.user.collection;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouterProvider;

public class MyCollectionRouter {

    private MyCollectionRouter() {

    }

    public static MyCollectionRouter create() {
        return new MyCollectionRouter();
    }

    public Postcard buildPostcard() {
        // Carries no extras; the path must match the collection activity's route.
        return RouterProvider.getInstance().build("/app/mycollection");
    }

    public void navigate() {
        buildPostcard().navigation();
    }
}
