package app.hub

/** Whether [ChatViewModel2] holds a hub session. */
enum class ConnectionState { Connected, Disconnected }
