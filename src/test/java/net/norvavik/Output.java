package net.norvavik;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: what a piece of code prints to System.out.
 */
public class Output {

    public static String of(Runnable code) {
        PrintStream saved = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            code.run();
        } finally {
            System.setOut(saved);
        }
        return buffer.toString();
    }
}
