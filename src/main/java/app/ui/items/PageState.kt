/*
 * Names four page states, each holding a private display label.
 */
package app.ui.items

enum class PageState(private val label: String) {
    CONTENT("内容"),
    ERROR("异常"),
    EMPTY("空数据"),
    LOADING("加载")
}
