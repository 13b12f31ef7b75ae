/*
 * Serves as the plugin's entry point. On enable it writes the default config.yml if none exists,
 * binds the three command executors, prints a banner to the console and creates the cane break
 * listener. Each component keeps this plugin instance and reads getConfig() itself, so they all
 * share the one configuration that the reload command replaces.
 */
package me.MelvoFen.DrCane;

import Listener.CaneBreakEvent;

import commands.DrCaneCane;
import commands.DrCaneHelp;
import commands.DrCaneRL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    /**
     * saveDefaultConfig leaves an existing config.yml untouched and only copies the bundled one
     * when the file is absent.
     */
    public void onEnable(){
        ///Saves config.yml upon plugin startup!///
        saveDefaultConfig();

        ///registers all commands///
        registercmd();
        ///Plugin enabled message///
        Bukkit.getConsoleSender().sendMessage("---------------------------------------------");
        Bukkit.getConsoleSender().sendMessage("DrCane Plugin Has Been Enabled!");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("DrCane Made By ExampleDev");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("If you like the plugin please rate it! :)");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("For bug reports / suggestions dm ExampleUser#0000 on discord!");
        Bukkit.getConsoleSender().sendMessage("---------------------------------------------");

        ///Registers CaneBreakEvent///
        new CaneBreakEvent(this);

    }
    /**
     * Only prints the banner. The listener and executors hold no resources of their own to
     * release.
     */
    public void onDisable(){
        ///Plugin disabled message///
        Bukkit.getConsoleSender().sendMessage("---------------------------------------------");
        Bukkit.getConsoleSender().sendMessage("DrCane Plugin Has Been Disabled!");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("DrCane Made By ExampleDev");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("If you like the plugin please rate it! :)");
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage("For bug reports / suggestions dm ExampleUser#0000 on discord!");
        Bukkit.getConsoleSender().sendMessage("---------------------------------------------");
    }
    /**
     * Each name must match a command declared in plugin.yml, since getCommand returns null for an
     * undeclared one and setExecutor would then throw.
     */
    public void registercmd() {
        //registers commands
        getCommand("DrCaneRL").setExecutor(new DrCaneRL(this));
        getCommand("DrCaneHelp").setExecutor(new DrCaneHelp(this));
        // Registered as "Cane", while DrCaneCane compares the label to "cane" ignoring case, so
        // the typed name still matches.
        getCommand("Cane").setExecutor(new DrCaneCane(this));
    }

}
