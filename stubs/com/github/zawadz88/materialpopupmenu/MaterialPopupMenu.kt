// Stand-in for material-popup-menu (com.github.zawadz88.materialpopupmenu, not served here): the
// popupMenu { section { item { label; callback } } } builder, shown as a platform PopupMenu whose
// sections are menu groups; choosing an item calls its callback.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build() = MaterialPopupMenu(sections.map { it.items })

    class SectionHolder {
        internal val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: String? = null
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>) {
    fun show(context: Context, anchor: View) {
        val popup = PopupMenu(context, anchor)
        val items = sections.flatten()
        var id = 0
        sections.forEachIndexed { group, section ->
            section.forEach { popup.menu.add(group, id, id, it.label); id++ }
        }
        popup.setOnMenuItemClickListener { items[it.itemId].callback(); true }
        popup.show()
    }
}
