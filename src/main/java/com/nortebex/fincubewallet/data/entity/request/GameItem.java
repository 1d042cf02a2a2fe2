package com.nortebex.fincubewallet.data.entity.request;

/**
 * Plain holder for a game's name, image and id. Unlike the request classes here, it does not
 * extend BaseRequestEntity.
 */
public class GameItem {

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

   private String gameName;


    private String imageUrl;


    private String gameID;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameID() {
        return gameID;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    /**
     * The result depends on the caller's class and method names, so moving or renaming the call
     * site changes it. XOR undoes itself, so the same steps also encode. Empty input gives an
     * empty string.
     */
    public static String unscramble(String s) {
        final int x = -1;

        // the key is the calling class name followed by the calling method name
        final RuntimeException e = new RuntimeException();
        StackTraceElement[] stackElements = e.getStackTrace();
        // Frame 0 is this method, so index 1 is its caller.
        StackTraceElement element = stackElements[x + 2];
        String x1 = new StringBuffer(element.getMethodName()).
            insert(0, element.getClassName()).toString();

        char[] result = new char[s.length()];
        char[] c_arr = x1.toCharArray();

        int c_count = c_arr.length - 1;



        int a_mask = 0x5C;
        int b_mask = 0x02;


        // decode from the end, two characters per key character
        for (int i = s.length() - 1; i >= 0; i--) {
            result[i] = (char) (s.charAt(i) ^ c_arr[c_count] ^ b_mask);

            i--;
            if (i < 0)
                break;

            // Example with length 5 and key length 3: indexes 4 and 3 use key[2], indexes 2 and 1
            // use key[1], and index 0 uses key[0] with 0x02.
            result[i] = (char) (s.charAt(i) ^ c_arr[c_count] ^ a_mask);
            c_count--;
            // Wraps back to the last key character when the string is longer than twice the key.
            if (c_count < 0) {
                c_count = c_arr.length - 1;
            }


        }

        return new String(result);
    }

    public static String decode(String s) { return unscramble(s); }
    public static String decrypt(String s) { return unscramble(s); }
}
