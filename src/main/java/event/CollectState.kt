package event

/**
 * collectObjectIdList holds every affected id, so one event can cover several objects.
 */
class CollectState(
  val type: Int,
  val collectObjectIdList: List<Long>,
  val collected: Boolean
)
