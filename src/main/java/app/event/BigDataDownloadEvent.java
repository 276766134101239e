/*
 * A mutable report of one download-button action, built with the two-argument constructor or
 * filled through setters after the empty one. Each getter returns its field unchanged, and no
 * value is checked, so a type outside the listed codes is carried as is.
 */
package app.event;

import com.sellavo.play.model.entity.bigdata.BigDataInfo;

/**
 * Download button action to report: 1 start, 2 pause, 3 resume, 4 finished, 10 launch, 11
 * appointment; upgrade and beta pick the event name.
 */
public class BigDataDownloadEvent {
    private int type;
    private BigDataInfo bigDataInfo;
    private boolean upgrade;
    private boolean betaGame;

    public BigDataDownloadEvent() {
    }

    /**
     * Leaves upgrade and betaGame at false; call their setters afterwards when they are needed.
     */
    public BigDataDownloadEvent(int type, BigDataInfo bigDataInfo) {
        this.type = type;
        this.bigDataInfo = bigDataInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BigDataInfo getBigDataInfo() {
        return bigDataInfo;
    }

    public void setBigDataInfo(BigDataInfo bigDataInfo) {
        this.bigDataInfo = bigDataInfo;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public boolean isBetaGame() {
        return betaGame;
    }

    public void setBetaGame(boolean betaGame) {
        this.betaGame = betaGame;
    }
}
