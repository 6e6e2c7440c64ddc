package zenvoRo.passBenefitBit.bandReference.constants;

import priveTro.StringDecoder;

public class StringConstants {

    public static final String stringConst00 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst01 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst02 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst03 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst04 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst05 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst06 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst07 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst08 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst09 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst10 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst11 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst12 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst13 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst14 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst15 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst16 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst17 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst18 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst19 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst20 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst21 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst22 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst23 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst24 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst25 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst26 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst27 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst28 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst29 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst30 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst31 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst32 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst33 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst34 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst35 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst36 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst37 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst38 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst39 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst40 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst41 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst42 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst43 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst44 = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xb7);

    public static final String stringConst45 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst46 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst47 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst48 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst49 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

    public static final String stringConst50 = StringDecoder.decodeKeyFirst((byte) 0xb7, new byte[]{}, new byte[]{});

    public static final String stringConst51 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xb7, new byte[]{});

}
