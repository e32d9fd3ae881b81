package payload

/**
 * Change payload of a meal register section whose expanded state changed: the row only animates
 * its arrow and shows or hides its sub-items.
 */
class ExpandPayload(val isExpanded: Boolean)
