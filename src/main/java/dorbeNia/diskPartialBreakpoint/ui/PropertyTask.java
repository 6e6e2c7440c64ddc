package dorbeNia.diskPartialBreakpoint.ui;

class PropertyTask implements Runnable {
    final qualifiedHar owner;

    final int type;

    final int flags;

    final String key;

    final byte[] data;


    PropertyTask(qualifiedHar owner, int type, int flags, String key, byte[] data) {
        this.owner = owner;
        this.type = type;
        this.flags = flags;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        owner.propertyBo(owner.id,
                type,
                flags,
                key,
                data);
    }
}
