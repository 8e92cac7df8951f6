package app.chat

/** State of the live-chat socket. */
enum class HubConnectionState { DISCONNECTED, CONNECTING, ACTIVE }
