// Stand-in shop server (tests and the start only): each area's routes, and the images and files.
package shopserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

class Routes {
    static void register() {
        AddressRoutes.register();
        CateRoutes.register();
        SeckillRoutes.register();
        HomeRoutes.register();
        MineRoutes.register();
        // ${server}/img/<name>.png: a small solid image, its colour taken from the name
        ShopServer.route("/img/*", request -> {
            BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(0x808080 | (request.path.hashCode() & 0x7f7f7f));
            for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            throw new ShopServer.Reply(out.toByteArray(), "image/png");
        });
        // ${server}/files/<name>: a downloadable file
        ShopServer.route("/files/*", request -> {
            throw new ShopServer.Reply(("file " + request.path).getBytes(StandardCharsets.UTF_8), "application/pdf");
        });
    }
}
