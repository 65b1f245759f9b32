package event

/**
 * The app-wide EventBus event that every BaseActivity and BaseFragment subscribes to.
 */
class EventBean<T>
