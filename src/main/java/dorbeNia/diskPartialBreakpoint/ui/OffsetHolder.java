package dorbeNia.diskPartialBreakpoint.ui;

class OffsetHolder {
    final SymbolRenderer owner;
    public float offsetX, offsetY;

    OffsetHolder(SymbolRenderer r, float x, float y) {
        owner = r;
        offsetX = x;
        offsetY = y;
    }

    OffsetHolder(SymbolRenderer r) {
        owner = r;
        offsetX = 0;
        offsetY = 0;
    }
}
