/*
 * Holds one reference value string, which is null until set, alongside a static decode helper. The
 * helper's key comes from the names of the calling method and class.
 */
package com.nortebex.fincubewallet.data.entity.request;

public class ReferanceValue {
    private String referenceValue;

    public String getReferenceValue() {
        return this.referenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        this.referenceValue = referenceValue;
    }

    // Decodes a string XOR-ed with the calling method's and class's names, two characters per key character.
    public static String decode(String str) {
        // Frame 1 is decode's direct caller, so different calling methods produce different keys
        // for the same input.
        StackTraceElement stackTraceElement = new RuntimeException().getStackTrace()[1];
        // Inserting the method name at position 0 puts it ahead of the class name.
        String key = new StringBuffer(stackTraceElement.getClassName())
                .insert(0, stackTraceElement.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Works backwards in pairs that share one key character, XOR-ing the later character with
        // 105 and the earlier one with 38. With an odd length, index 0 is handled alone and the
        // loop then breaks. An empty input returns an empty string.
        while (index >= 0) {
            int previous = index - 1;
            chars[index] = (char) (str.charAt(index) ^ key.charAt(keyIndex) ^ 105);
            if (previous < 0) {
                break;
            }
            char c = (char) (str.charAt(previous) ^ key.charAt(keyIndex) ^ 38);
            index = previous - 1;
            keyIndex--;
            chars[previous] = c;
            // The key index wraps back to the end of the key, so the key repeats for long inputs.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(chars);
    }
}
