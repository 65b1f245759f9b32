package com.example.download.plugin.fragment

// The delete result is ignored.
internal val HOME_FRAGMENT_DELETE_HISTORY_CALLBACK: (Any?) -> Unit = { bean ->
}
