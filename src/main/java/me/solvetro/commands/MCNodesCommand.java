/*
 * Shows players a 27-slot chest-style inventory in which each item's display name is a permission
 * node and its lore says what that node grants. onCommand checks the on/off toggle in the plugin
 * config first. It then requires a player sender holding morecommands.nodes. Only after both
 * checks does it build every item from scratch and open the inventory, so nothing is kept between
 * calls. Console senders get an in-game-only reply, and a disabled toggle answers any sender with
 * the shared disabled text from Main.
 */
package me.solvetro.commands;

import java.util.ArrayList;

import me.solvetro.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MCNodesCommand implements CommandExecutor {

    /**
     * Plugin instance whose cfg supplies the toggle read each time the command runs.
     */
    private Main plugin;

    public MCNodesCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The toggle is stored as a string and compared ignoring case, so "true" or "TRUE" enables
        // the command. Any other value, such as "false" or "yes", drops to the disabled message at
        // the bottom.
        if (this.plugin.cfg.getString("Command.MoreCommandNodes.Status").equalsIgnoreCase("true")){
            // An inventory can only be opened for a player. The console branch below only replies,
            // and any other kind of sender falls through with no reply at all.
            if(sender instanceof Player){
                Player player = (Player) sender;
                if(player.hasPermission("morecommands.nodes")){
                    // One single-line lore list per item. The numbering follows the order in which
                    // the items are built below, not the slot they end up in.
                    ArrayList<String> lore = new ArrayList<String>();
                    ArrayList<String> lore1 = new ArrayList<String>();
                    ArrayList<String> lore2 = new ArrayList<String>();
                    ArrayList<String> lore3 = new ArrayList<String>();
                    ArrayList<String> lore4 = new ArrayList<String>();
                    ArrayList<String> lore5 = new ArrayList<String>();
                    ArrayList<String> lore6 = new ArrayList<String>();
                    ArrayList<String> lore7 = new ArrayList<String>();
                    ArrayList<String> lore8 = new ArrayList<String>();
                    ArrayList<String> lore9 = new ArrayList<String>();
                    ArrayList<String> lore10 = new ArrayList<String>();
                    ArrayList<String> lore11 = new ArrayList<String>();
                    ArrayList<String> lore12 = new ArrayList<String>();
                    ArrayList<String> lore13 = new ArrayList<String>();
                    ArrayList<String> lore14 = new ArrayList<String>();
                    ArrayList<String> lore15 = new ArrayList<String>();
                    ArrayList<String> lore16 = new ArrayList<String>();
                    ArrayList<String> lore17 = new ArrayList<String>();
                    ArrayList<String> lore18 = new ArrayList<String>();
                    ArrayList<String> lore19 = new ArrayList<String>();
                    ArrayList<String> lore20 = new ArrayList<String>();
                    ArrayList<String> lore21 = new ArrayList<String>();
                    ArrayList<String> lore22 = new ArrayList<String>();
                    ArrayList<String> lore23 = new ArrayList<String>();
                    ArrayList<String> lore24 = new ArrayList<String>();
                    ArrayList<String> lore25 = new ArrayList<String>();
                    ArrayList<String> lore26 = new ArrayList<String>();
                    ArrayList<String> lore27 = new ArrayList<String>();

                    // 27 slots is three rows of nine, matching the 27 items placed into slots 0 to
                    // 26 further down. The null holder means the inventory is not tied to any
                    // block or entity.
                    Inventory nodes = Bukkit.createInventory(null, 27, "§bMoreCommands Nodes");

                    // Every entry follows the same steps: create the stack, take its meta, set the
                    // node name and lore on the meta, then write the meta back with setItemMeta.
                    // getItemMeta hands out a copy, so edits to it have no effect on the stack
                    // until that last call.
                    ItemStack cc = new ItemStack(Material.PAPER);
                    ItemMeta ccm = cc.getItemMeta();
                    ccm.setDisplayName("§bmorecommands.cc");
                    lore.add("§eFor the /cc Command.");
                    ccm.setLore(lore);
                    cc.setItemMeta(ccm);

                    ItemStack chat = new ItemStack(Material.PAPER);
                    ItemMeta chatm = chat.getItemMeta();
                    chatm.setDisplayName("§bmorecommands.chat");
                    lore1.add("§eFor the /chat Command.");
                    chatm.setLore(lore1);
                    chat.setItemMeta(chatm);

                    ItemStack freeze = new ItemStack(Material.ICE);
                    ItemMeta freezem = freeze.getItemMeta();
                    freezem.setDisplayName("§bmorecommands.freeze");
                    lore2.add("§efor the /freeze Command");
                    freezem.setLore(lore2);
                    freeze.setItemMeta(freezem);

                    // GRASS is used as the icon for the gamemode-related nodes.
                    ItemStack gm = new ItemStack(Material.GRASS);
                    ItemMeta gmm = gm.getItemMeta();
                    gmm.setDisplayName("§bmorecommands.gm0/gm1/gm2/gm3/gm");
                    lore3.add("§efor the /gm0 /gm1 /gm2 /gm3 /gm Command.");
                    gmm.setLore(lore3);
                    gm.setItemMeta(gmm);

                    ItemStack help = new ItemStack(Material.COMMAND);
                    ItemMeta helpm = help.getItemMeta();
                    helpm.setDisplayName("§bmorecommands.help");
                    lore4.add("§efor the /morecommands Command.");
                    helpm.setLore(lore4);
                    help.setItemMeta(helpm);

                    ItemStack nodesItem = new ItemStack(Material.COMMAND);
                    ItemMeta nodesItemm = nodesItem.getItemMeta();
                    nodesItemm.setDisplayName("§bmorecommands.nodes");
                    lore5.add("§efor the /morecommandnodes Command.");
                    nodesItemm.setLore(lore5);
                    nodesItem.setItemMeta(nodesItemm);

                    // Data value 3 picks the player-head variant of the skull material.
                    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                    ItemMeta skullm = skull.getItemMeta();
                    skullm.setDisplayName("§bmorecommands.skull");
                    lore6.add("§efor the /skull Command.");
                    skullm.setLore(lore6);
                    skull.setItemMeta(skullm);

                    ItemStack unfreeze = new ItemStack(Material.PACKED_ICE);
                    ItemMeta unfreezem = unfreeze.getItemMeta();
                    unfreezem.setDisplayName("§bmorecommands.unfreeze");
                    lore7.add("§efor the /unfreeze Command.");
                    unfreezem.setLore(lore7);
                    unfreeze.setItemMeta(unfreezem);

                    ItemStack chatbypass = new ItemStack(Material.PAPER);
                    ItemMeta chatbypassm = chatbypass.getItemMeta();
                    chatbypassm.setDisplayName("§bmorecommands.chatbypass");
                    lore8.add("§eto bypass if chat is deactivated.");
                    chatbypassm.setLore(lore8);
                    chatbypass.setItemMeta(chatbypassm);

                    ItemStack gmbypass = new ItemStack(Material.GRASS);
                    ItemMeta gmbypassm = gmbypass.getItemMeta();
                    gmbypassm.setDisplayName("§bmorecommands.gmbypass");
                    // This lore line has no § colour code, so it shows in the default lore style
                    // instead of the yellow used by the other entries.
                    lore9.add("To bypass AntiGMKiller Check.");
                    gmbypassm.setLore(lore9);
                    gmbypass.setItemMeta(gmbypassm);

                    ItemStack getgm = new ItemStack(Material.GRASS);
                    ItemMeta getgmm = getgm.getItemMeta();
                    getgmm.setDisplayName("§bmorecommands.getgmchange");
                    lore10.add("§eTo see, when a Player changes his Gamemode.");
                    getgmm.setLore(lore10);
                    getgm.setItemMeta(getgmm);

                    ItemStack broadcast = new ItemStack(Material.COMMAND);
                    ItemMeta broadcastM = broadcast.getItemMeta();
                    broadcastM.setDisplayName("§bmorecommands.broadcast");
                    lore11.add("§efor the /broadcast Command.");
                    broadcastM.setLore(lore11);
                    broadcast.setItemMeta(broadcastM);

                    ItemStack getbc = new ItemStack(Material.COMMAND);
                    ItemMeta getbcm = getbc.getItemMeta();
                    getbcm.setDisplayName("§bmorecommands.whobroadcasted");
                    lore12.add("§eTo see who broadcasted with the /broadcast Command.");
                    getbcm.setLore(lore12);
                    getbc.setItemMeta(getbcm);

                    ItemStack ColorChat = new ItemStack(Material.WOOL);
                    ItemMeta ColorChatM = ColorChat.getItemMeta();
                    ColorChatM.setDisplayName("§bmorecommands.colorchat");
                    lore13.add("§eAllows you to chat with colors.");
                    ColorChatM.setLore(lore13);
                    ColorChat.setItemMeta(ColorChatM);

                    // BARRIER marks the two ban-related nodes, the command itself and its "see"
                    // counterpart.
                    ItemStack Ban = new ItemStack(Material.BARRIER);
                    ItemMeta BanM = Ban.getItemMeta();
                    BanM.setDisplayName("§bmorecommands.ban");
                    lore14.add("§efor the command /ban");
                    BanM.setLore(lore14);
                    Ban.setItemMeta(BanM);

                    ItemStack seebanned = new ItemStack(Material.BARRIER);
                    ItemMeta seebannedm = seebanned.getItemMeta();
                    seebannedm.setDisplayName("§bmorecommands.seeban");
                    lore15.add("§eto see who has banned");
                    seebannedm.setLore(lore15);
                    seebanned.setItemMeta(seebannedm);

                    ItemStack mcmdkick = new ItemStack(Material.STICK);
                    ItemMeta mcmdkickM = mcmdkick.getItemMeta();
                    // The third argument lets the level go past the enchantment's normal maximum.
                    // The enchantment gives the stick the enchanted glint; the level itself plays
                    // no part in a menu item.
                    mcmdkickM.addEnchant(Enchantment.KNOCKBACK, 10, true);
                    mcmdkickM.setDisplayName("§bmorecommands.kick");
                    lore16.add("§efor the command /kick");
                    mcmdkickM.setLore(lore16);
                    mcmdkick.setItemMeta(mcmdkickM);

                    ItemStack seekick = new ItemStack(Material.STICK);
                    ItemMeta seekickedM = seekick.getItemMeta();
                    // Same glint as the kick stick, so the two kick entries in slots 15 and 16
                    // look alike.
                    seekickedM.addEnchant(Enchantment.KNOCKBACK, 10, true);
                    seekickedM.setDisplayName("§bmorecommands.seekick");
                    lore17.add("§eto see who has kicked");
                    seekickedM.setLore(lore17);
                    seekick.setItemMeta(seekickedM);

                    ItemStack unban = new ItemStack(Material.EMERALD);
                    ItemMeta unbanM = unban.getItemMeta();
                    unbanM.setDisplayName("§bmorecommands.unban");
                    lore18.add("§efor the /unban command");
                    unbanM.setLore(lore18);
                    unban.setItemMeta(unbanM);

                    ItemStack seeunban = new ItemStack(Material.EMERALD);
                    ItemMeta unbanseeM = unban.getItemMeta();
                    // DURABILITY here adds glint, which tells this "see" entry apart from the
                    // plain unban emerald beside it in slots 17 and 18.
                    unbanseeM.addEnchant(Enchantment.DURABILITY, 10, true);
                    unbanseeM.setDisplayName("§bmorecommands.unbansee");
                    lore19.add("§eto see who has unbanned.");
                    unbanseeM.setLore(lore19);
                    seeunban.setItemMeta(unbanseeM);

                    ItemStack repaircmd = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta repaircmdm = repaircmd.getItemMeta();
                    // A damage value of 1400 makes the sword show a worn durability bar, which
                    // fits the repair node it stands for.
                    repaircmd.setDurability((short)1400);
                    repaircmdm.setDisplayName("§bmorecommands.repair");
                    lore20.add("§efor the /repair command.");
                    repaircmdm.setLore(lore20);
                    repaircmd.setItemMeta(repaircmdm);

                    ItemStack message = new ItemStack(Material.PAPER);
                    ItemMeta messagem = message.getItemMeta();
                    messagem.setDisplayName("§bmorecommands.message");
                    lore21.add("§eAllows you to edit/toggle and get the Join/Quit/Playerdeath and Otherdeath Message");
                    messagem.setLore(lore21);
                    message.setItemMeta(messagem);

                    ItemStack staffchat = new ItemStack(Material.PAPER);
                    ItemMeta staffchatm = staffchat.getItemMeta();
                    staffchatm.setDisplayName("§bmorecommands.staffchat");
                    lore22.add("§eAllows you to use the /staffchat Command.");
                    staffchatm.setLore(lore22);
                    staffchat.setItemMeta(staffchatm);

                    ItemStack seestaffchat = new ItemStack(Material.PAPER);
                    ItemMeta seestaffchatm = seestaffchat.getItemMeta();
                    seestaffchatm.setDisplayName("§bmorecommands.staffchat.see");
                    lore23.add("§eAllows you to see the StaffChat");
                    seestaffchatm.setLore(lore23);
                    // Adding the enchantment after the lore makes no difference, because both are
                    // set on the meta before setItemMeta applies it.
                    seestaffchatm.addEnchant(Enchantment.DURABILITY, 10, true);
                    seestaffchat.setItemMeta(seestaffchatm);

                    ItemStack mute = new ItemStack(Material.PAPER);
                    ItemMeta mutem = mute.getItemMeta();
                    mutem.setDisplayName("§bmorecommands.mute");
                    lore24.add("§eAllows you to use the /mute Command");
                    mutem.setLore(lore24);
                    mute.setItemMeta(mutem);

                    ItemStack seemute = new ItemStack(Material.PAPER);
                    ItemMeta seemutem = seemute.getItemMeta();
                    seemutem.setDisplayName("§bmorecommands.mute.see");
                    lore25.add("§eAllows you to see who muted.");
                    seemutem.setLore(lore25);
                    seemute.setItemMeta(seemutem);

                    ItemStack unmute = new ItemStack(Material.PAPER);
                    ItemMeta unmutem = unmute.getItemMeta();
                    unmutem.setDisplayName("§bmorecommands.unmute");
                    lore26.add("§eAllows you to use the /unmute Command.");
                    unmutem.setLore(lore26);
                    unmute.setItemMeta(unmutem);

                    ItemStack seeunmute = new ItemStack(Material.PAPER);
                    ItemMeta seeunmutem = seeunmute.getItemMeta();
                    seeunmutem.setDisplayName("§bmorecommands.unmute.see");
                    lore27.add("§eAllows you to see who unmuted.");
                    seeunmutem.setLore(lore27);
                    seeunmute.setItemMeta(seeunmutem);

                    // Slot order differs from build order. For example, unfreeze sits in slot 3
                    // next to freeze in slot 2. Slots 0 through 26 are each filled exactly once,
                    // covering all 27 cells.
                    nodes.setItem(0, cc);
                    nodes.setItem(1, chat);
                    nodes.setItem(2, freeze);
                    nodes.setItem(3, unfreeze);
                    nodes.setItem(4, gm);
                    nodes.setItem(5, help);
                    nodes.setItem(6, nodesItem);
                    nodes.setItem(7, skull);
                    nodes.setItem(8, chatbypass);
                    nodes.setItem(9, getgm);
                    nodes.setItem(10, broadcast);
                    nodes.setItem(11, getbc);
                    nodes.setItem(12, ColorChat);
                    nodes.setItem(13, Ban);
                    nodes.setItem(14, seebanned);
                    nodes.setItem(15, mcmdkick);
                    nodes.setItem(16, seekick);
                    nodes.setItem(17, unban);
                    nodes.setItem(18, seeunban);
                    nodes.setItem(19, repaircmd);
                    nodes.setItem(20, message);
                    nodes.setItem(21, staffchat);
                    nodes.setItem(22, seestaffchat);
                    nodes.setItem(23, mute);
                    nodes.setItem(24, seemute);
                    nodes.setItem(25, unmute);
                    nodes.setItem(26, seeunmute);
                    // Each command builds a new Inventory, so nothing placed in or taken from one
                    // opened menu carries over to the next use.
                    player.openInventory(nodes);
                } else {
                    // Main.noPerm is the shared no-permission text used across the commands.
                    player.sendMessage(Main.noPerm);
                }
            } else if(sender instanceof ConsoleCommandSender){
                // Only the console gets this reply. Other non-player senders reach the return with
                // no message.
                sender.sendMessage(Main.prefix + "§cPlease use this Command ingame.");
            }
        } else{
            sender.sendMessage(Main.Disabledcommand);
        }
        // Every branch returns true, so Bukkit never adds its own usage text; each failure case
        // has already sent its own message.
        return true;
    }
}
