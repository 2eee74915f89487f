// Stand-in for Minecraft's SNBT parser.
package net.minecraft.nbt;

public final class TagParser {
    private final String text;
    private int i;

    private TagParser(String text) { this.text = text; }
    public static CompoundTag parseTag(String text) { return (CompoundTag) new TagParser(text).value(); }

    private Object value() {
        char c = text.charAt(i);
        if (c == '{' || c == '[') {
            CompoundTag compound = new CompoundTag();
            ListTag list = new ListTag();
            for (i++; text.charAt(i) != (c == '{' ? '}' : ']'); ) {
                if (c == '{') {
                    int colon = text.indexOf(':', i);
                    String key = text.substring(i, colon);
                    i = colon + 1;
                    compound.map.put(key, value());
                } else {
                    Object v = value();
                    list.add(v instanceof Tag tag ? tag : DoubleTag.valueOf(((Number) v).doubleValue()));
                }
                if (text.charAt(i) == ',') i++;
            }
            i++;
            return c == '{' ? compound : list;
        }
        int end = c == '"' ? text.indexOf('"', i + 1) + 1 : i;
        while (end < text.length() && ",]}".indexOf(text.charAt(end)) < 0) end++;
        String word = text.substring(i, end);
        i = end;
        return c == '"' ? word.substring(1, word.length() - 1) : word(word);
    }

    private static Object word(String w) {
        if (w.equals("true") || w.equals("false")) return (byte) (w.equals("true") ? 1 : 0);
        String number = w.substring(0, w.length() - 1);
        try {
            return switch (w.charAt(w.length() - 1)) {
                case 'b' -> Byte.parseByte(number);
                case 'f' -> Float.parseFloat(number);
                case 'd' -> Double.parseDouble(number);
                default -> w.contains(".") ? (Object) Double.parseDouble(w) : (Object) Integer.parseInt(w);
            };
        } catch (NumberFormatException e) {
            return w;
        }
    }
}
