/*
 * Accepts video link info with a flag for a failing current link, and plays the selected link.
 */
package com.peldevio.slwkt.interfaces;

import com.peldevio.slwkt.model.entity.VideoInfo;

public interface VideoPlayActivityImpl {
    void setVideoLink(VideoInfo videoInfo, boolean currentLinkException);

    void playSelectLink();
}
