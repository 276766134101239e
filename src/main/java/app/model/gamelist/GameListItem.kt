package app.model.gamelist

import cd.c_2
import java.io.Serializable

/**
 * Every field starts null; only vlink, icon and sizeM have getters, so id and title cannot be read
 * from outside.
 */
class GameListItem : Serializable {
    @c_2("id")
    private var id: String? = null

    @c_2("title")
    private var title: String? = null

    @c_2("vlink")
    private var vlink: String? = null

    @c_2("icon")
    private var icon: String? = null

    @c_2("size_m")
    private var sizeM: String? = null

    fun getVlink(): String? {
        return vlink
    }

    fun getIcon(): String? {
        return icon
    }

    fun getSizeM(): String? {
        return sizeM
    }


}
