/*
 * Sends the HelpCommand message list from the config to a player, with '&' colour codes
 * translated. Unlike the other executors, it does not check the label. The console gets
 * ConsoleError2, and while UseHelpCommand is not "True" the player gets CMDDisabled.
 */
package commands;

import me.MelvoFen.DrCane.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DrCaneHelp implements CommandExecutor {
    private main plugin;

    public DrCaneHelp(main instance){
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] strings){


        // The console is turned away under every label. The casts below need a Player sender.
        if (!(sender instanceof Player)) {
            // Sent raw, without colour translation.
            sender.sendMessage(plugin.getConfig().getString("ConsoleError2"));
            return true;
        }

        if (plugin.getConfig().getString("UseHelpCommand").equalsIgnoreCase("True")){
            Player p = (Player) sender;

            for (String s: plugin.getConfig().getStringList("HelpCommand")){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
            return true;


        }
        else{
            Player p = (Player) sender;
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CMDDisabled")));
        }


        // Only the disabled path reaches this, so Bukkit shows the usage message after
        // CMDDisabled.
        return false;

    }
}
