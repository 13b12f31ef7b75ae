// Stand-in for a Bukkit server: loads one plug-in jar, then runs console lines until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final PrintStream out;
    public final Map<List<Integer>, Material> world = new HashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final CommandSender console = new CommandSender();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<List<Integer>> protectedBlocks = new HashSet<>();

    private Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        run(new File(args[0]), new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    public static void run(File jar, BufferedReader in, PrintStream out) throws Exception {
        Server server = new Server(out);
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(yml);
        }
        // Aliases listed in plugin.yml are not registered here, unlike Bukkit, which adds them as
        // further labels.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            PluginCommand command = new PluginCommand();
            server.commands.put(name.toString().toLowerCase(), command);
            server.commands.put((description.get("name") + ":" + name).toLowerCase(), command);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(jar.getAbsoluteFile().getParentFile(), (String) description.get("name"));
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace(out);
            }
        }
        plugin.onDisable();
    }

    private void run(String line) throws Exception {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "place":
                world.put(block(words, 1).key(), Material.valueOf(words[4]));
                return;
            case "hold":
                player(words[1]).itemInHand = new ItemStack(Material.valueOf(words[2]));
                return;
            case "perm":
                player(words[1]).permissions.add(words[2]);
                return;
            case "protect":
                protectedBlocks.add(block(words, 1).key());
                return;
            case "break":
                Block block = block(words, 2);
                BlockBreakEvent event = new BlockBreakEvent(block, player(words[1]));
                // As a protection plug-in would, the server cancels breaks of protected blocks.
                event.setCancelled(protectedBlocks.contains(block.key()));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    world.remove(block.key());
                }
                return;
        }
        if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(player(words[0]), line.substring(line.indexOf('/') + 1));
        } else {
            dispatch(console, line);
        }
    }

    private static Block block(String[] words, int from) {
        return new Block(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // A command that no plug-in declares, such as a vanilla one, is only echoed here and never
        // run, unlike Bukkit; the tests read dispatched commands from this echo.
        if (command == null) {
            out.println(commandLine);
            return false;
        }
        // A command that returns false gets its usage text, by default "/" and the label.
        if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("/" + words[0]);
        }
        return true;
    }
}
