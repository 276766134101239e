package event

/**
 * collectObjectIdList holds every affected id, so one event can cover several objects.
 */
class CollectState(
  val type: Int,
  @get:JvmName("getObjectIds") val collectObjectIdList: List<Long>,
  @get:JvmName("isCollected") val collected: Boolean
) {
  /**
   * A newly collected object means the list must be reloaded; a removal is dropped locally.
   */
  val isRefresh: Boolean
    get() = collected
}
