/*
 * Binds one file row of the download-log list, showing the file name and a selection marker.
 */
package app.settings.downloadlog

import android.view.View
import app.ui.items.ItemBinder
import com.sellavo.play.databinding.ItemTextviewtBinding
import com.sellavo.play.model.entity.FileBean

class FileTextBinder : ItemBinder<FileBean, ItemTextviewtBinding>(){
    override fun bindItem(binding: ItemTextviewtBinding, item: FileBean, position: Int) {
        with(binding) {
            val file = item.file
            content.text = file.name
            selected.visibility = if (item.selected) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the marker's space, so a row's layout does not shift when
                // selection changes.
                View.INVISIBLE
            }
        }
    }

}
