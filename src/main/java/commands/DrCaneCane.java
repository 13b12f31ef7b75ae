/*
 * Sends the CaneRewards message list from the config to a player who runs the command under the
 * label "cane", translating '&' colour codes line by line. Console senders get ConsoleError3, and
 * while UseCaneCommand is not "True" the player gets CMDDisabled instead.
 */
package commands;

import me.MelvoFen.DrCane.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DrCaneCane implements CommandExecutor {

    private main plugin;

    public DrCaneCane(main instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] strings){

        // The label is the name actually typed. Any other alias falls through to return false.
        if (label.equalsIgnoreCase("cane")){
            if (!(sender instanceof Player)) {
                // Unlike the player messages, this one is sent without colour-code translation.
                sender.sendMessage(plugin.getConfig().getString("ConsoleError3"));
                return true;
            }

            if (plugin.getConfig().getString("UseCaneCommand").equalsIgnoreCase("True")){
                Player p = (Player) sender;

                for (String s: plugin.getConfig().getStringList("CaneRewards")){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
                return true;


            }
            else{
                Player p = (Player) sender;
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CMDDisabled")));
            }
        }


        // Reached by other labels and by the disabled path. Returning false lets Bukkit also send
        // the command's usage message.
        return false;

    }
    }
