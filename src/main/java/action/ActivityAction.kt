package action

/**
 * Marks a screen as an activity of this app.
 */
interface ActivityAction
