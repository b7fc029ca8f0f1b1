/*
 * Captures standard output around each test and checks printed lines. One test runs the compiled
 * main class in a separate JVM and matches the order of its lines against a pattern. The other
 * tests drive T1 and T2 in this JVM and compare counts of captured lines across timed sleeps.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScheduleTest
{
    /**
     * Kept so restore can put the real stream back after each test.
     */
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void capture()
    {
        // Autoflush lets lines from other threads reach the buffer before count reads it.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @After
    public void restore()
    {
        System.setOut(original);
    }

    private long count(String line)
    {
        // Rereads the whole buffer on each call and counts only exact whole-line matches.
        return out.toString(StandardCharsets.UTF_8).lines().filter(line::equals).count();
    }

    @Test
    public void programRunsTheScheduleAndEndsByItself() throws Exception
    {
        File log = File.createTempFile("schedule", ".txt");
        log.deleteOnExit();
        // Writes to a file rather than this JVM's captured stream, with stderr merged into it, so
        // any other line shows up as '?'.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dfile.encoding=UTF-8", "-Dstdout.encoding=UTF-8", "-cp", "target/classes", "Huvudklass")
                .redirectErrorStream(true).redirectOutput(log).start();
        try{
            assertTrue("ends by itself", p.waitFor(40, TimeUnit.SECONDS));
        }
        finally{
            // Runs whether or not waitFor timed out, so a hung child cannot outlive the test.
            p.destroyForcibly();
        }
        StringBuilder shape = new StringBuilder();
        for(String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)){
            // Maps each line to one character, so "Tråd 1" three times and then "Tråd 2" gives
            // "1112".
            shape.append(line.equals("Tråd 1") ? "1" : line.equals("Tråd 2") ? "2" : "?");
        }
        // Tråd 1 alone, Tråd 2 joins, a paused stretch of Tråd 1 only, Tråd 2 last.
        assertTrue(shape.toString(), shape.toString().matches("1{3,}2[12]*1{3,}[12]*2{3,}"));
        assertEquals(0, p.exitValue());
    }

    @Test
    public void t1EndsAfterKill() throws Exception
    {
        T1 t1 = new T1();
        Thread.sleep(1500);
        t1.kill();
        t1.join(2000);
        assertFalse(t1.isAlive());
        assertTrue(count("Tråd 1") > 0);
    }

    @Test
    public void t2PausesResumesAndStops() throws Exception
    {
        T2 t2 = new T2();
        t2.start();
        Thread.sleep(1500);
        t2.start();
        assertTrue(count("Tråd 2") > 0);
        t2.pause();
        Thread.sleep(1200);
        // The 1200 ms wait before this baseline gives a line already on its way time to land.
        long paused = count("Tråd 2");
        Thread.sleep(2000);
        assertEquals("paused", paused, count("Tråd 2"));
        t2.pause();
        Thread.sleep(1500);
        assertTrue("resumed", count("Tråd 2") > paused);
        t2.stop();
        Thread.sleep(1200);
        long stopped = count("Tråd 2");
        // Once stopped, a pause call toggling output back on prints nothing.
        t2.pause();
        Thread.sleep(2000);
        assertEquals("stopped", stopped, count("Tråd 2"));
    }
}
