package com.sellavo.play.model.entity

import cd.c_2

class UploadImage {

    /**
     * Starts null, not empty, until a list is set.
     */
    @c_2("url")
    var images: List<String>? = null
}
