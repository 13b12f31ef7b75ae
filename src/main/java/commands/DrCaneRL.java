/*
 * Reloads config.yml from disk when a player with the DrCane.RL permission runs the command under
 * the label "DrCaneRL". The listener and the other executors call getConfig() on every use, so the
 * reload changes their behaviour without a restart. The checks run in a fixed order: console
 * sender first, then the UseReloadCommand switch, then the permission.
 */
package commands;

import me.MelvoFen.DrCane.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DrCaneRL implements CommandExecutor {
    private main plugin;

    public DrCaneRL(main instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] strings){
            if (label.equalsIgnoreCase("DrCaneRL")){
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ConsoleError")));
                    return true;
                }

                if (plugin.getConfig().getString("UseReloadCommand").equalsIgnoreCase("True")){
                    Player p = (Player) sender;

                    // The permission is checked only after the switch. While the command is
                    // disabled, every player gets CMDDisabled, whether or not they hold the
                    // permission.
                    if (!p.hasPermission("DrCane.RL")){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPerms")));
                        return true;
                    }
                    plugin.reloadConfig();
                    // Read after the reload, so the message comes from the freshly loaded file.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("PluginReloaded")));
                    return true;

                }
                else{
                    Player p = (Player) sender;
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CMDDisabled")));
                }
        }


            // Reached by other labels and by the disabled path, which lets Bukkit add the usage
            // message.
            return false;

    }
}
