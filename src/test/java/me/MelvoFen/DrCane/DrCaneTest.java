package me.MelvoFen.DrCane;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Feeds console lines to the stand-in server running target/DrCane.jar, copied into a fresh folder.
public class DrCaneTest {
    /**
     * Scripts join console lines with ';' and are split before run; TWO stacks cane at heights 1
     * and 2 above 0,0, and CANE adds height 3.
     */
    private static final String TWO = "place 0 1 0 SUGAR_CANE_BLOCK;place 0 2 0 SUGAR_CANE_BLOCK;";
    private static final String CANE = TWO + "place 0 3 0 SUGAR_CANE_BLOCK;";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path config;

    @Before
    public void copyJar() throws IOException {
        Files.copy(new File("target/DrCane.jar").toPath(), folder.getRoot().toPath().resolve("DrCane.jar"));
        config = folder.getRoot().toPath().resolve("DrCane/config.yml");
    }

    // A line "config KEY VALUE" is not sent to the server: it sets KEY in config.yml.
    private String run(String... lines) throws Exception {
        Iterator<String> next = Arrays.asList(lines).iterator();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The empty StringReader only satisfies the constructor; the readLine below supplies every
        // line.
        Server.run(new File(folder.getRoot(), "DrCane.jar"), new BufferedReader(new StringReader("")) {
            @Override
            public String readLine() throws IOException {
                // Returning null after the last line ends the server loop just as stop does, so
                // onDisable still runs.
                String line = next.hasNext() ? next.next() : null;
                if (line == null || !line.startsWith("config ")) {
                    return line;
                }
                // The limit of 3 keeps spaces inside the value; the pattern rewrites the first
                // line that starts with the key, so config NoPerms edited makes that line NoPerms:
                // edited, and a key missing from the file changes nothing.
                String[] edit = line.split(" ", 3);
                Files.write(config, new String(Files.readAllBytes(config), UTF_8).replaceFirst("(?m)^" + edit[1] + ":.*", edit[1] + ": " + edit[2]).getBytes(UTF_8));
                // Recursing applies consecutive config lines before the next real one; lines are
                // first read only after onEnable, so config.yml must exist by then.
                return readLine();
            }
        }, new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesConfigThatSurvivesRestart() throws Exception {
        // The second run only starts and stops, so the plug-in must keep the edited file rather
        // than rewrite it.
        run("config NoPerms edited");
        run();
        assertThat(new String(Files.readAllBytes(config), UTF_8), containsString("\nNoPerms: edited\n"));
    }

    @Test
    public void stopPrintsDisableBanner() throws Exception {
        // Lines after stop are never read, so /cane must print no rewards.
        String out = run("stop", "Steve /cane");
        assertThat(out, containsString("DrCane Plugin Has Been Disabled!\n"));
        assertThat(out, not(containsString("Cane rewards")));
    }

    @Test
    public void caneShowsRewards() throws Exception {
        assertThat(run("Steve /cane"), containsString("[Steve] \u00a76Cane rewards:\n[Steve] \u00a7eOne block of cane: \u00a7a1 sugar cane\n"));
    }

    @Test
    public void helpShowsCommands() throws Exception {
        assertThat(run("Steve /DrCaneHelp"), containsString("[Steve] \u00a76DrCane commands:\n[Steve] \u00a7e/cane \u00a77- what breaking cane pays\n"));
    }

    @Test
    public void reloadRereadsConfig() throws Exception {
        // The disk edit reaches /cane only after /DrCaneRL rereads the file, so rewards show
        // twice, and two occurrences split the output into 3 pieces.
        String out = run("perm Steve DrCane.RL", "Steve /cane", "config UseCaneCommand False", "Steve /cane", "Steve /DrCaneRL", "Steve /cane");
        assertThat(out, containsString("[Steve] \u00a7aDrCane config reloaded.\n[Steve] \u00a7cThis command is disabled.\n"));
        assertEquals(3, out.split("Cane rewards").length);
    }

    @Test
    public void breakingTallCaneRunsTripleReward() throws Exception {
        assertThat(run((CANE + "break Steve 0 1 0").split(";")), containsString("\ngive Steve sugar_cane 3\n"));
    }

    @Test
    public void consoleIsTurnedAway() throws Exception {
        String out = run("cane", "DrCaneHelp", "DrCaneRL");
        assertThat(out, containsString("Only players can use /cane.\nOnly players can use /DrCaneHelp.\nOnly players can reload DrCane.\n"));
    }

    @Test
    public void disabledCommandsSayCMDDisabled() throws Exception {
        // command[0] completes the key, as in UseCaneCommand, and deleting config.yml first keeps
        // the previous case's False out.
        for (String[] command : new String[][] {{"Cane", "cane"}, {"Help", "DrCaneHelp"}, {"Reload", "DrCaneRL"}}) {
            Files.deleteIfExists(config);
            assertThat(run("config Use" + command[0] + "Command False", "Steve /" + command[1]), containsString("[Steve] \u00a7cThis command is disabled.\n"));
        }
    }

    @Test
    public void reloadWithoutPermissionSaysNoPerms() throws Exception {
        assertThat(run("Steve /DrCaneRL"), containsString("[Steve] \u00a7cYou do not have permission to do that.\n"));
    }

    @Test
    public void rewardRules() throws Exception {
        String hoe = "config HarvesterHoeDisable True;";
        String[][] cases = {
            {"2", hoe + "hold Steve DIAMOND_HOE;" + CANE + "break Steve 0 1 0"},
            {"3", hoe + CANE + "break Steve 0 1 0"},
            {"", hoe + "config RewardOnCaneBreak3 True;" + CANE + "break Steve 0 1 0"},
            {"2", TWO + "break Steve 0 1 0"},
            {"", "config RewardOnCaneBreak2 True;" + TWO + "break Steve 0 1 0"},
            {"1", TWO + "break Steve 0 2 0"},
            {"", "config RewardOnCaneBreak1 True;" + TWO + "break Steve 0 2 0"},
            {"", hoe + "config RewardOnCaneBreak1 True;" + TWO + "break Steve 0 2 0"},
            {"1", hoe + "hold Steve DIAMOND_HOE;" + TWO + "break Steve 0 2 0"},
            {"", hoe + "hold Steve DIAMOND_HOE;place 0 1 0 SUGAR_CANE_BLOCK;break Steve 0 1 0"},
            {"1", hoe + "place 0 1 0 SUGAR_CANE_BLOCK;break Steve 0 1 0"},
            {"", "config DisableAllCaneRewards True;" + CANE + "break Steve 0 1 0"},
            {"", CANE + "place 0 1 0 DIRT;break Steve 0 1 0"},
            {"", CANE + "protect 0 1 0;break Steve 0 1 0"},
        };
        for (String[] rule : cases) {
            Files.deleteIfExists(config);
            String rewards = "";
            // substring(22) drops the prefix give Steve sugar_cane with its trailing space, and
            // amounts are concatenated, so no reward yields an empty string and gives of 1 then 2
            // would yield 12.
            for (String line : run(rule[1].split(";")).split("\n")) {
                rewards += line.startsWith("give Steve sugar_cane ") ? line.substring(22) : "";
            }
            assertEquals(rule[1], rule[0], rewards);
        }
    }
}
