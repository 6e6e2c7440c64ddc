package dorbeNia.diskPartialBreakpoint.network;

class EmptyWebSocketBase extends ListenerBase {
}
