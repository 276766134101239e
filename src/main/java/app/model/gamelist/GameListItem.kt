/*
 * Holds one game list entry that Gson fills from the JSON names in the SerializedName annotations.
 * Only vlink, icon and size_m have getters, and any field missing from the JSON stays null.
 */
package app.model.gamelist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameListItem : Serializable {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("vlink")
    private var vlink: String? = null

    @SerializedName("icon")
    private var icon: String? = null

    @SerializedName("size_m")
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
