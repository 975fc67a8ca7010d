/*
 * Holds one match event (match reference, type, info text, player, playerOut, minute and team
 * number) as a plain bean with getters and setters. It orders events by minute, so a list of them
 * can be sorted into timeline order.
 */
package com.elvelin.tv.sports.model;

import java.util.Objects;

public class Incident implements Comparable<Incident> {

    private Integer matchRef;
    private String type;
    private String info;
    private String player;
    private String playerOut;
    private Integer minute;
    private Integer team;

    /**
     * The no-arg constructor leaves every field null, to be filled through the setters.
     */
    public Incident(){}

    public Incident(Integer matchRef, String type, String info, String player, String playerOut, Integer minute, Integer team){
        this.matchRef = matchRef;
        this.type = type;
        this.info = info;
        this.player = player;
        this.playerOut = playerOut;
        this.minute = minute;
        this.team = team;
    }

    public Integer getMatchRef() {
        return matchRef;
    }

    public void setMatchRef(Integer matchRef) {
        this.matchRef = matchRef;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getPlayerOut() {
        return playerOut;
    }

    public void setPlayerOut(String playerOut) {
        this.playerOut = playerOut;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    @Override
    public int compareTo(Incident m) {
        // Objects.equals makes equal minutes, or two null minutes, compare as 0 even when type,
        // player or team differ. Otherwise the unboxed minutes decide, so minute 12 against 45
        // gives -1 and 45 against 12 gives 1.
        if(Objects.equals(minute, m.getMinute())){
            return 0;
        } else if(minute > m.getMinute()){
            return 1;
        }
        return -1;
    }

}
