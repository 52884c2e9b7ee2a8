/*
 * Lays out a two-column tile grid. Left panels start at x 0 and are 0.53*width-2*scale wide, while
 * right panels start at 0.53*width and are 0.47*width wide, each at a fixed fraction of height.
 * Most panels also get a label and an icon panel whose coordinates start from 0, with every icon
 * centred on half its column's width. Panel heights mostly subtract 2*scale, leaving a small gap
 * between stacked tiles. The closing block gives each p_v panel the same rectangle as its matching
 * panel, and computed sizes sit in local ints reused across unrelated views.
 */
package com.garbelio.iot2dehghan.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_senariolayout {
public static void LS_general (BA ba, View view, LayoutValues lv, Map m, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors,int width, int height, float scale) throws Exception{
 //rate,rl,rt,rw,rh
LayoutBuilder.setScaleRate(0.3);


//sleep panel
anchors.get("p_sleep").vw.setLeft(0);
anchors.get("p_sleep").vw.setTop(0);
// Left-column width, reused by every left panel and most of their labels. At width 1000 and scale
// 2 it is 530-4 = 526.
int p_sleep_right_width1=(int) (0.53*width-2*scale);
anchors.get("p_sleep").vw.setWidth(p_sleep_right_width1);
// At height 2000 and scale 2 this is 380-4 = 376; p_party and p_vparty reuse it.
int p_sleep_right_height1=(int) (0.19*height-2*scale);
anchors.get("p_sleep").vw.setHeight(p_sleep_right_height1);

anchors.get("l_sleep").vw.setLeft(0);
// Label top of 0.11*height, reused for l_party.
int p_sleep_right_height2=(int) (0.11*height);
anchors.get("l_sleep").vw.setTop(p_sleep_right_height2);
anchors.get("l_sleep").vw.setWidth(p_sleep_right_width1);
// Label height 0.07*height-2*scale, shared by l_music, l_enter1, l_party, l_guest, l_exit and
// l_favorite.
int p_sleep_right_height3=(int) (0.07*height-2*scale);
anchors.get("l_sleep").vw.setHeight(p_sleep_right_height3);



//music panel
anchors.get("p_music").vw.setLeft((int)(0.53*width));
anchors.get("p_music").vw.setTop(0);
// Right-column width. Because 0.53+0.47 = 1, right-column panels end exactly at width.
int p_music_right_width1=(int) (0.47*width);
anchors.get("p_music").vw.setWidth(p_music_right_width1);
// Height 0.17*height-2*scale, reused by the enter, guest, exit and favorite panels. It is 340-4 =
// 336 at height 2000 and scale 2.
int p_music_right_height1=(int) (0.17*height-2*scale);
anchors.get("p_music").vw.setHeight(p_music_right_height1);

// (int) applies only to 0, so this evaluates to 0.
anchors.get("l_music").vw.setLeft((int)0*width);
int p_music_right_height2=(int) (0.09*height);
anchors.get("l_music").vw.setTop(p_music_right_height2);
anchors.get("l_music").vw.setWidth(p_music_right_width1);
anchors.get("l_music").vw.setHeight(p_sleep_right_height3);



//icon music panel
anchors.get("p_aksmusic").vw.setLeft((int)(0.235*width-0.02*height));
// The icon is centred on 0.235*width, which is half the right-column width, by subtracting half
// its 0.04*height width. At width 1000 and height 2000: left 235-40 = 195, width 80.
int p_icon_musicR_height1=(int) (0.035*height);
anchors.get("p_aksmusic").vw.setTop(p_icon_musicR_height1);
// 0.04*height, used here as both width and height (a square) and as the height of most other icon
// panels.
int p_icon_musicR_width1=(int) (0.04*height);
anchors.get("p_aksmusic").vw.setWidth(p_icon_musicR_width1);
anchors.get("p_aksmusic").vw.setHeight(p_icon_musicR_width1);




//enter panel
anchors.get("p_enter").vw.setLeft(0);
// Left-column tops step through 0, 0.19, 0.36, 0.53 and 0.66 of height. Right-column tops step
// through 0, 0.17, 0.36, 0.49, 0.66 and 0.83, so the columns are staggered.
anchors.get("p_enter").vw.setTop((int)(0.19*height));
anchors.get("p_enter").vw.setWidth(p_sleep_right_width1);
anchors.get("p_enter").vw.setHeight(p_music_right_height1);

// Left-column icons centre on 0.265*width, half of 0.53*width. A 0.05*height wide icon therefore
// starts 0.025*height before that point.
anchors.get("p_aksenter").vw.setLeft((int)(0.265*width-0.025*height));
anchors.get("p_aksenter").vw.setTop((int)(0.03*height));
anchors.get("p_aksenter").vw.setWidth((int)(0.05*height));
anchors.get("p_aksenter").vw.setHeight(p_icon_musicR_width1);


anchors.get("l_enter1").vw.setLeft(0);
anchors.get("l_enter1").vw.setTop(p_music_right_height2);
anchors.get("l_enter1").vw.setWidth(p_sleep_right_width1);
anchors.get("l_enter1").vw.setHeight(p_sleep_right_height3);




//party panel
anchors.get("p_party").vw.setLeft((int)(0.53*width));
anchors.get("p_party").vw.setTop((int)(0.17*height));
anchors.get("p_party").vw.setWidth(p_music_right_width1);
// Party reuses the sleep height, so starting at 0.17 it ends 2*scale short of 0.36, where guest
// and game begin.
anchors.get("p_party").vw.setHeight(p_sleep_right_height1);


anchors.get("p_aksparty").vw.setLeft((int)(0.235*width-0.025*height));
anchors.get("p_aksparty").vw.setTop((int)(0.045*height));
anchors.get("p_aksparty").vw.setWidth((int)(0.05*height));
anchors.get("p_aksparty").vw.setHeight(p_icon_musicR_width1);


anchors.get("l_party").vw.setLeft(0);
anchors.get("l_party").vw.setTop(p_sleep_right_height2);
anchors.get("l_party").vw.setWidth(p_music_right_width1);
anchors.get("l_party").vw.setHeight(p_sleep_right_height3);



//guest panel and..
anchors.get("p_guest").vw.setLeft(0);
anchors.get("p_guest").vw.setTop((int)(0.36*height));
anchors.get("p_guest").vw.setWidth(p_sleep_right_width1);
anchors.get("p_guest").vw.setHeight(p_music_right_height1);


anchors.get("l_guest").vw.setLeft(0);
anchors.get("l_guest").vw.setTop(p_music_right_height2);
anchors.get("l_guest").vw.setWidth(p_sleep_right_width1);
anchors.get("l_guest").vw.setHeight(p_sleep_right_height3);


anchors.get("p_aksguest").vw.setLeft((int)(0.265*width-0.025*height));
anchors.get("p_aksguest").vw.setTop((int)(0.03*height));
anchors.get("p_aksguest").vw.setWidth((int)(0.05*height));
anchors.get("p_aksguest").vw.setHeight(p_icon_musicR_width1);



anchors.get("p_game").vw.setLeft((int)(0.53*width));
anchors.get("p_game").vw.setTop((int)(0.36*height));
anchors.get("p_game").vw.setWidth((int)p_music_right_width1);
// Game is shorter at 0.13*height-2*scale, ending just above 0.49 where p_exit starts.
anchors.get("p_game").vw.setHeight((int)(0.13*height-2*scale));


anchors.get("l_game").vw.setLeft((int)0*width);
// 0.06*height, reused as the top of l_game and l_kid and as the p_aksgame width.
int p_game_right_height2=(int) (0.06*height);
anchors.get("l_game").vw.setTop(p_game_right_height2);
anchors.get("l_game").vw.setWidth(p_music_right_width1);
anchors.get("l_game").vw.setHeight((int)(0.06*height-2*scale));


anchors.get("p_aksgame").vw.setLeft((int)(0.235*width-0.03*height));
anchors.get("p_aksgame").vw.setTop((int)(0.02*height));
int p_game_right_height1=(int) (0.04*height);
anchors.get("p_aksgame").vw.setWidth(p_game_right_height2);
anchors.get("p_aksgame").vw.setHeight(p_game_right_height1);



//kid panel and...


anchors.get("p_kid").vw.setLeft((int)0*width);
anchors.get("p_kid").vw.setTop((int)(0.53*height));
anchors.get("p_kid").vw.setWidth(p_sleep_right_width1);
anchors.get("p_kid").vw.setHeight((int)(0.13*height-2*scale));



anchors.get("l_kid").vw.setLeft(0);
anchors.get("l_kid").vw.setTop(p_game_right_height2);
anchors.get("l_kid").vw.setWidth((int)(0.53*width));
anchors.get("l_kid").vw.setHeight((int)(0.06*height-2*scale));


anchors.get("p_akskid").vw.setLeft((int)(0.265*width-0.025*height));
anchors.get("p_akskid").vw.setTop((int)(0.02*height));
anchors.get("p_akskid").vw.setWidth((int)(0.05*height));
anchors.get("p_akskid").vw.setHeight(p_icon_musicR_width1);





//exit panel
anchors.get("p_exit").vw.setLeft((int)(0.53*width));
anchors.get("p_exit").vw.setTop((int)(0.49*height));
anchors.get("p_exit").vw.setWidth(p_music_right_width1);
anchors.get("p_exit").vw.setHeight(p_music_right_height1);


anchors.get("l_exit").vw.setLeft(0);
anchors.get("l_exit").vw.setTop(p_music_right_height2);
anchors.get("l_exit").vw.setWidth(p_music_right_width1);
anchors.get("l_exit").vw.setHeight(p_sleep_right_height3);

// 0.015*height is half of this icon's 0.03*height width, so it stays centred on 0.235*width.
anchors.get("p_aksexit").vw.setLeft((int)(0.235*width-0.015*height));
anchors.get("p_aksexit").vw.setTop((int)(0.03*height));
anchors.get("p_aksexit").vw.setWidth((int)(0.03*height));
anchors.get("p_aksexit").vw.setHeight(p_icon_musicR_width1);




//travel panel and...
anchors.get("p_travel").vw.setLeft(0);
anchors.get("p_travel").vw.setTop((int)(0.66*height));
anchors.get("p_travel").vw.setWidth(p_sleep_right_width1);
// Travel runs from 0.66 to the bottom edge without the 2*scale reduction.
anchors.get("p_travel").vw.setHeight((int)(0.34*height));



anchors.get("p_favorite").vw.setLeft((int)(0.53*width));
anchors.get("p_favorite").vw.setTop((int)(0.66*height));
anchors.get("p_favorite").vw.setWidth((int)p_music_right_width1);
anchors.get("p_favorite").vw.setHeight(p_music_right_height1);


anchors.get("l_favorite").vw.setLeft((int)0*width);
anchors.get("l_favorite").vw.setTop(p_music_right_height2);
anchors.get("l_favorite").vw.setWidth(p_music_right_width1);
anchors.get("l_favorite").vw.setHeight(p_sleep_right_height3);



anchors.get("p_aksfavorite").vw.setLeft((int)(0.235*width-0.02*height));
anchors.get("p_aksfavorite").vw.setTop((int)(0.035*height));
anchors.get("p_aksfavorite").vw.setWidth((int)(0.04*height));
anchors.get("p_aksfavorite").vw.setHeight((int)(0.04*height));




//relax panel and...
anchors.get("p_relax").vw.setLeft((int)(0.53*width));
anchors.get("p_relax").vw.setTop((int)(0.83*height));
anchors.get("p_relax").vw.setWidth(p_music_right_width1);
// Relax likewise runs from 0.83 to the bottom edge without subtracting 2*scale.
anchors.get("p_relax").vw.setHeight((int)(0.17*height));

anchors.get("p_aksrelax").vw.setLeft((int)(0.235*width-0.0225*height));
anchors.get("p_aksrelax").vw.setTop((int)(0.035*height));
anchors.get("p_aksrelax").vw.setWidth((int)(0.045*height));
anchors.get("p_aksrelax").vw.setHeight(p_icon_musicR_width1);




anchors.get("l_relax").vw.setLeft((int)0*width);
anchors.get("l_relax").vw.setTop(p_music_right_height2);
anchors.get("l_relax").vw.setWidth(p_music_right_width1);
// The relax label is 0.07*height tall, without the 2*scale reduction used by the shared label
// height.
anchors.get("l_relax").vw.setHeight((int)(0.07*height));



// Each p_v panel below copies the left, top, width and height of its same-named panel above, so
// each pair overlaps exactly. Changing one tile's geometry means changing both blocks.
anchors.get("p_vsleep").vw.setLeft(0);
anchors.get("p_vsleep").vw.setTop(0);
anchors.get("p_vsleep").vw.setWidth(p_sleep_right_width1);
anchors.get("p_vsleep").vw.setHeight(p_sleep_right_height1);

anchors.get("p_vmusic").vw.setLeft((int)(0.53*width));
anchors.get("p_vmusic").vw.setTop(0);
anchors.get("p_vmusic").vw.setWidth(p_music_right_width1);
anchors.get("p_vmusic").vw.setHeight(p_music_right_height1);

anchors.get("p_venter").vw.setLeft(0);
anchors.get("p_venter").vw.setTop((int)(0.19*height));
anchors.get("p_venter").vw.setWidth(p_sleep_right_width1);
anchors.get("p_venter").vw.setHeight(p_music_right_height1);

anchors.get("p_vparty").vw.setLeft((int)(0.53*width));
anchors.get("p_vparty").vw.setTop((int)(0.17*height));
anchors.get("p_vparty").vw.setWidth(p_music_right_width1);
anchors.get("p_vparty").vw.setHeight(p_sleep_right_height1);

anchors.get("p_vguest").vw.setLeft(0);
anchors.get("p_vguest").vw.setTop((int)(0.36*height));
anchors.get("p_vguest").vw.setWidth(p_sleep_right_width1);
anchors.get("p_vguest").vw.setHeight(p_music_right_height1);

anchors.get("p_vgame").vw.setLeft((int)(0.53*width));
anchors.get("p_vgame").vw.setTop((int)(0.36*height));
anchors.get("p_vgame").vw.setWidth((int)p_music_right_width1);
anchors.get("p_vgame").vw.setHeight((int)(0.13*height-2*scale));

anchors.get("p_vkid").vw.setLeft((int)0*width);
anchors.get("p_vkid").vw.setTop((int)(0.53*height));
anchors.get("p_vkid").vw.setWidth(p_sleep_right_width1);
anchors.get("p_vkid").vw.setHeight((int)(0.13*height-2*scale));

anchors.get("p_vexit").vw.setLeft((int)(0.53*width));
anchors.get("p_vexit").vw.setTop((int)(0.49*height));
anchors.get("p_vexit").vw.setWidth(p_music_right_width1);
anchors.get("p_vexit").vw.setHeight(p_music_right_height1);

anchors.get("p_vtravel").vw.setLeft(0);
anchors.get("p_vtravel").vw.setTop((int)(0.66*height));
anchors.get("p_vtravel").vw.setWidth(p_sleep_right_width1);
anchors.get("p_vtravel").vw.setHeight((int)(0.34*height));

anchors.get("p_vfavorite").vw.setLeft((int)(0.53*width));
anchors.get("p_vfavorite").vw.setTop((int)(0.66*height));
anchors.get("p_vfavorite").vw.setWidth((int)p_music_right_width1);
anchors.get("p_vfavorite").vw.setHeight(p_music_right_height1);

anchors.get("p_vrelax").vw.setLeft((int)(0.53*width));
anchors.get("p_vrelax").vw.setTop((int)(0.83*height));
anchors.get("p_vrelax").vw.setWidth(p_music_right_width1);
anchors.get("p_vrelax").vw.setHeight((int)(0.17*height));


}
}
