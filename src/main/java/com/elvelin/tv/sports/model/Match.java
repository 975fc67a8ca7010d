/*
 * Holds one fixture as a mutable bean: ref, journee, title, a Date plus a separate dateDay string,
 * home and away club names with their team ids and goal counts, dateMatchReporte, tv, competition,
 * status and minutes. The constructor fills every field at once and setters change them one by
 * one. compareTo orders matches by competition name, so sorting a list brings each competition's
 * fixtures together.
 */
package com.elvelin.tv.sports.model;

import java.util.Date;

public class Match implements Comparable<Match> {

    private Integer ref;
    private String journee;
    private Date date;
    /**
     * dateDay is stored apart from date, and nothing here keeps the two in step, so setting one
     * leaves the other as it was.
     */
    private String dateDay;
    private String clubDomicile;
    private String clubExterieur;
    /**
     * Goal counts are boxed, so a match may carry null counts; callers that unbox must check
     * first.
     */
    private Integer nbButClubDomicile;
    private Integer nbButClubExterieur;

    private Integer homeTeamID;
    private Integer awayTeamID;

    private Date dateMatchReporte;
    private String tv;
    private String competition;
    private String status;
    /**
     * minutes is text, unlike the Integer minute on Incident, so whatever string is supplied is
     * kept as given.
     */
    private String minutes;

    private String title;


    /**
     * Parameter order differs from field order: title comes third, and the two team ids come
     * before the two goal counts. A swap between same-typed Integer arguments still compiles, so
     * positional mistakes go unnoticed.
     */
    public Match(Integer ref, String journee, String title, Date date, String dateDay, String clubDomicile, String clubExterieur,
                 Integer homeTeamID, Integer awayTeamID, Integer nbButClubDomicile, Integer nbButClubExterieur,
                 Date dateMatchReporte, String tv, String competition, String status, String minutes){
        this.ref = ref;
        this.journee = journee;
        // Dates are stored by reference, not copied, so later changes to the caller's Date object
        // show through getDate and getDateMatchReporte.
        this.date = date;
        this.dateDay = dateDay;
        this.clubDomicile = clubDomicile;
        this.clubExterieur = clubExterieur;
        this.nbButClubDomicile = nbButClubDomicile;
        this.nbButClubExterieur = nbButClubExterieur;

        this.homeTeamID = homeTeamID;
        this.awayTeamID = awayTeamID;

        this.dateMatchReporte = dateMatchReporte;
        this.tv = tv;
        this.competition = competition;
        this.status = status;
        this.minutes = minutes;

        this.title = title;
    }

    public Integer getRef() {
        return ref;
    }

    public void setRef(Integer ref) {
        this.ref = ref;
    }

    public String getJournee() {
        return journee;
    }

    public void setJournee(String journee) {
        this.journee = journee;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getClubDomicile() {
        return clubDomicile;
    }

    public void setClubDomicile(String clubDomicile) {
        this.clubDomicile = clubDomicile;
    }

    public String getClubExterieur() {
        return clubExterieur;
    }

    public void setClubExterieur(String clubExterieur) {
        this.clubExterieur = clubExterieur;
    }

    public Integer getNbButClubDomicile() {
        return nbButClubDomicile;
    }

    public void setNbButClubDomicile(Integer nbButClubDomicile) {
        this.nbButClubDomicile = nbButClubDomicile;
    }

    public Integer getNbButClubExterieur() {
        return nbButClubExterieur;
    }

    public void setNbButClubExterieur(Integer nbButClubExterieur) {
        this.nbButClubExterieur = nbButClubExterieur;
    }

    public Date getDateMatchReporte() {
        return dateMatchReporte;
    }

    public void setDateMatchReporte(Date dateMatchReporte) {
        this.dateMatchReporte = dateMatchReporte;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public Integer getHomeTeamID() {
        return homeTeamID;
    }

    public void setHomeTeamID(Integer homeTeamID) {
        this.homeTeamID = homeTeamID;
    }

    public Integer getAwayTeamID() {
        return awayTeamID;
    }

    public void setAwayTeamID(Integer awayTeamID) {
        this.awayTeamID = awayTeamID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int compareTo(Match m) {
        try {
            // String.compareTo gives lexicographic order of competition names. When either name is
            // null, the NullPointerException is caught and the pair counts as equal (0).
            return (competition.compareTo(m.getCompetition()));
        } catch (Exception e){
            return 0;
        }
    }

}
