// The example host: plays the game's part around Savorwise, reading one action a line from standard input.
package example;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Created once in main; disconnect and reconnect change the player's connection and the client
 * fields but keep these same server and player objects.
 */
public final class Host {
    static MinecraftServer server;
    static ServerPlayer player;
    /**
     * Filled by RegisterCommandsEvent; slash actions and console both run against it, differing
     * only in whether the source has a player.
     */
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        // Set before the loader or any game class can ask log4j for a logger, since log4j reads
        // this property at that point.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Continues only once the loader reports Host as launched; otherwise it starts the loader
        // with this class name and the same arguments, then returns.
        if (!ModLoader.launched(Host.class)) {
            ModLoader.launch(Host.class.getName(), args);
            return;
        }
        // Defaults to a folder named world; createDirectories accepts an existing folder, so a
        // later run reuses it along with what the mod saved there.
        Path world = Path.of(args.length > 0 ? args[0] : "world");
        Files.createDirectories(world);
        server = new MinecraftServer(world);
        // A name-based UUID from a fixed string is the same on every run, so data saved for Steve
        // in the world folder is found again after a restart.
        player = new ServerPlayer(server.overworld(), UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes()));
        // Constructed as the client side so common and client setup both run; it precedes the
        // posts below because the mod attaches its listeners in its constructor.
        ModLoader.construct("com.renretra.savorwise.port.SavorwiseNeoForge", Dist.CLIENT);
        ModLoader.MOD_BUS.post(new RegisterPayloadHandlersEvent());
        ModLoader.MOD_BUS.post(new RegisterClientTooltipComponentFactoriesEvent());
        ModLoader.MOD_BUS.post(new RegisterGuiLayersEvent());
        ModLoader.MOD_BUS.post(new BuildCreativeModeTabContentsEvent(new ResourceKey<>(Identifier.withDefaultNamespace("food_and_drinks")),
                new CreativeModeTab.ItemDisplayParameters(false)));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        join();
        System.out.println("World " + world.toAbsolutePath() + ", player Steve in survival. Type help for actions.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Stops at the end of input or at a line that trims to quit; blank lines are skipped
        // without an echo.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            // The '> ' echo marks where each action's output starts; JobsTest.after splits on it,
            // so its format must stay as is.
            System.out.println("> " + line.trim());
            try {
                act(line.trim().split("\\s+"), line.trim());
            } catch (Exception e) {
                // A failing action, such as a bad number or a command error, becomes one error
                // line and the loop goes on.
                System.out.println("error: " + e.getMessage());
            }
            shown();
        }
    }

    /**
     * Gives the player a new server connection, adds it to the player list and points the client's
     * player, camera, level, game mode and connection at this session; reconnect runs it again
     * after disconnect cleared them.
     */
    static void join() {
        player.connection = new ServerGamePacketListenerImpl(player);
        server.getPlayerList().getPlayers().add(player);
        Minecraft mc = Minecraft.getInstance();
        mc.player = player;
        mc.cameraEntity = player;
        mc.level = new ClientLevel();
        mc.gameMode = new MultiPlayerGameMode();
        mc.connection = new ClientPacketListener();
    }

    /**
     * A bare id like bread parses into the minecraft namespace, which the give and tooltip actions
     * rely on.
     */
    static Item item(String id) { return BuiltInRegistries.ITEM.getValue(Identifier.parse(id)); }

    static void act(String[] a, String line) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        switch (a[0]) {
            // Runs the text after the first slash with no player as source, so 'console /food'
            // runs food; without a slash indexOf gives -1 and the whole line runs.
            case "console" -> COMMANDS.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(null));
            // SLOT is 1-based: 'give 1 bread' replaces inventory index 0 with one bread; COUNT
            // defaults to 1.
            case "give" -> player.getInventory().setItem(Integer.parseInt(a[1]) - 1, new ItemStack(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
            case "offhand" -> player.getInventory().offhand = new ItemStack(item(a[1]));
            case "select" -> player.getInventory().selected = Integer.parseInt(a[1]) - 1;
            case "food" -> {
                // Level and saturation are set outright but exhaustion is added: 'food 10 3 2'
                // gives hunger 10, saturation 3 and 2 more exhaustion.
                player.getFoodData().setFoodLevel(Integer.parseInt(a[1]));
                player.getFoodData().setSaturation(Float.parseFloat(a[2]));
                if (a.length > 3) player.getFoodData().addExhaustion(Float.parseFloat(a[3]));
            }
            case "health" -> player.setHealth(Float.parseFloat(a[1]));
            // With no argument -1 is passed, which eat's tick counter never reaches, so the meal
            // runs to its end.
            case "eat" -> eat(a.length > 1 ? Integer.parseInt(a[1]) : -1);
            case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tickServer(); }
            // A day is 24000 ticks, so 'day 3' sets the overworld clock to 72000.
            case "day" -> server.overworld().setOverworldClockTime(Long.parseLong(a[1]) * 24000L);
            // Button 0; any third token, such as shift, makes a quick move instead of a pickup.
            case "click" -> player.containerMenu.clicked(Integer.parseInt(a[1]), 0,
                    a.length > 2 ? ContainerInput.QUICK_MOVE : ContainerInput.PICKUP, player);
            // A food item under the given id with the given nutrition and saturation, not edible
            // at full hunger, with a 1.6 consume time and no extra consume effects.
            case "register" -> Registry.register(BuiltInRegistries.ITEM, Identifier.parse(a[1]), new Item(a[1])
                    .component(DataComponents.FOOD, new FoodProperties(Integer.parseInt(a[2]), Float.parseFloat(a[3]), false))
                    .component(DataComponents.CONSUMABLE, new Consumable(1.6F, List.of())));
            case "disconnect" -> {
                // Both logout events are posted while the server and client connections are still
                // set, because the mod's disconnect listeners read them; clearing first would hand
                // them null.
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                server.getPlayerList().getPlayers().remove(player);
                player.connection = null;
                mc.player = null; mc.level = null; mc.gameMode = null; mc.cameraEntity = null; mc.connection = null;
            }
            case "reconnect" -> join();
            case "effects" -> {
                for (MobEffectInstance e : player.getActiveEffectsMap().values())
                    System.out.println("effect " + Component.translatable(e.getDescriptionId()).getString() + " level " + (e.getAmplifier() + 1) + ", " + e.getDuration() + " ticks");
                System.out.println("health " + player.getHealth() + " of " + player.getMaxHealth());
            }
            case "gamemode" -> player.setGameMode(GameType.valueOf(a[1].toUpperCase(Locale.ROOT)));
            case "camera" -> mc.cameraEntity = a[1].equals("other") ? new Entity(UUID.randomUUID()) : player;
            case "ride" -> player.startRiding(a[1].equals("living") ? new LivingEntity(UUID.randomUUID()) : a[1].equals("boat") ? new Entity(UUID.randomUUID()) : null);
            case "tooltip" -> tooltip(new ItemStack(item(a[1])));
            // Width and height apply only when both are given; 'hud 100' still draws at 320 by
            // 240.
            case "hud" -> RegisterGuiLayersEvent.draw(new GuiGraphicsExtractor(a.length > 2 ? Integer.parseInt(a[1]) : 320, a.length > 2 ? Integer.parseInt(a[2]) : 240));
            case "help" -> System.out.println("/command | console /command | give SLOT ITEM [COUNT] | offhand ITEM | select SLOT | food LEVEL SATURATION [EXHAUSTION]"
                    + " | health H | eat [STOP_AFTER_TICKS] | tick N | day N | click SLOT [shift] | register ID NUTRITION SATURATION"
                    + " | disconnect | reconnect | effects | gamemode MODE | camera player|other | ride living|boat|none | tooltip ITEM | hud [W H] | quit");
            default -> {
                if (!a[0].startsWith("/")) throw new IllegalArgumentException("unknown action, try help");
                if (player.connection == null) throw new IllegalStateException("disconnected");
                // Drops the slash and uses Steve as source, so '/food journal' runs food journal;
                // while disconnected the check above stops it first.
                COMMANDS.execute(line.substring(1), new CommandSourceStack(player));
            }
        }
    }

    /** Uses the held food, one tick at a time, until it is eaten or stopped after the given ticks. */
    static void eat(int stopAfter) {
        // A held item without a food component, or one the player cannot eat now, ends the action
        // with an error naming it.
        FoodProperties food = player.getMainHandItem().get(DataComponents.FOOD);
        if (food == null || !player.canEat(food.canAlwaysEat())) throw new IllegalStateException("cannot eat " + player.getMainHandItem().getHoverName().getString());
        player.startUsingItem();
        // t counts ticks from 0; when t equals stopAfter the use is released, that tick still
        // runs, and the loop ends at its next check, so 'eat 10' runs eleven ticks.
        for (int t = 0; player.isUsingItem(); t++) {
            if (t == stopAfter) player.releaseUsingItem();
            server.tickServer();
        }
        System.out.println("hunger " + player.getFoodData().getFoodLevel() + ", saturation " + player.getFoodData().getSaturationLevel());
    }

    static void tooltip(ItemStack stack) {
        // A mutable list holding only the name, since the tooltip listeners append their lines to
        // it.
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        // The mod hands this event to its ItemTooltipCallback listeners along with this list; a
        // stack no listener adds to prints only its name.
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
        for (Component c : lines) System.out.println("tooltip: " + c.getString() + color(c));
        // Only stacks carrying a tooltip image get this part: it is measured, then drawn into a
        // 320 by 240 surface at 10,20, image first, then text.
        stack.getTooltipImage().map(ClientTooltipComponent::create).ifPresent(image -> {
            Font font = new Font();
            int w = image.getWidth(font), h = image.getHeight(font);
            System.out.println("tooltip image " + w + "x" + h);
            GuiGraphicsExtractor g = new GuiGraphicsExtractor(320, 240);
            image.extractImage(font, 10, 20, w, h, g);
            image.extractText(g, font, 10, 20);
        });
    }

    /**
     * Empty when the style has no colour, otherwise the lowercase colour name in brackets, such as
     * ' (green)', which the tests match on.
     */
    static String color(Component c) { return c.getStyle().color() == null ? "" : " (" + c.getStyle().color().name().toLowerCase(Locale.ROOT) + ")"; }

    /** Prints what the server sent the player since the last action. */
    static void shown() {
        if (player.connection == null) return;
        for (Packet p : player.connection.sent) {
            if (p instanceof ClientboundSystemChatPacket m) System.out.println((m.overlay() ? "action bar: " : "chat: ") + m.content().getString() + color(m.content()));
            else if (p instanceof ClientboundSetTitleTextPacket t) System.out.println("title: " + t.text().getString());
            else if (p instanceof ClientboundSetSubtitleTextPacket t) System.out.println("subtitle: " + t.text().getString());
            else if (p instanceof ClientboundSoundPacket s) System.out.println("sound: " + s.sound().value().location() + " pitch " + s.pitch());
            else if (p instanceof ClientboundLevelParticlesPacket s) System.out.println("particles: " + s.particle() + " x" + s.count());
            else if (p instanceof ClientboundCustomPayloadPacket s) System.out.println("payload: " + s.payload() + " (" + s.bytes() + " bytes)");
            else if (p instanceof ClientboundOpenScreenPacket o && player.containerMenu instanceof ChestMenu menu) {
                System.out.println("menu: " + o.title().getString() + " (" + menu.getType().name() + ")");
                for (int i = 0; i < menu.getContainer().getContainerSize(); i++) {
                    ItemStack s = menu.getContainer().getItem(i);
                    if (s.isEmpty()) continue;
                    StringBuilder text = new StringBuilder("  slot " + i + ": " + BuiltInRegistries.ITEM.getKey(s.getItem()) + " \"" + s.getHoverName().getString() + "\"" + color(s.getHoverName()));
                    // Printed only when the override is set to true; absent or false adds nothing.
                    if (Boolean.TRUE.equals(s.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE))) text.append(" glint");
                    ItemLore lore = s.get(DataComponents.LORE);
                    // Each lore line follows ' | ', as in 'Tropical Fish (gray) | 1 hunger | Not
                    // tasted yet'.
                    if (lore != null) for (Component l : lore.lines()) text.append(" | ").append(l.getString());
                    System.out.println(text);
                }
            } else System.out.println("packet: " + p);
        }
        // Clearing here is what limits the next call to newer packets; without it, every action
        // would reprint the earlier ones.
        player.connection.sent.clear();
    }
}
