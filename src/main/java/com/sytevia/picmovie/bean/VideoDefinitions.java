package com.sytevia.picmovie.bean;

/**
 * 视频标清高清
 *
 */
public class VideoDefinitions {
    /**
     * definitionName : Standard
     * definitionLabel : 标清
     */

    public String definitionName;
    /**
     * The display label paired with definitionName.
     */
    public String definitionLabel;
}
