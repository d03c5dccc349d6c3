/*
 * Runs ls through the Bash helper and prints the standard output it captured.
 */
package net.norvavik.simplejlib.bash;

public class BashTestApp {

    public static void main(String[] args) {
        Bash bash = new Bash();
        BashResult result = bash.system("ls");
        System.out.println(result.getStdout());
    }
}
