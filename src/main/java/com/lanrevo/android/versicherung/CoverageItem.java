/*
 * Builds two static lookup tables once, when the class is first initialised, and offers toKey to
 * turn a display label into a short key. CODE_MAP maps exact German and English labels to code
 * strings, while ITEMS lists coverage items, each pairing a key with an optional unit suffix and a
 * string resource id. toKey consults CODE_MAP first, and only for a label the map lacks does it
 * derive a key: it strips fixed words, dots and commas, lowercases the text and keeps what comes
 * before the first space. Both tables are static and mutable, so a change made by any caller is
 * seen by all others for the life of the process.
 */
package com.lanrevo.android.versicherung;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instances are plain holders created by the static block below. key and unit are public and
 * non-final, so code holding an item can reassign them, while resId is visible only within this
 * package.
 */
public class CoverageItem {
    /**
     * Raw list of CoverageItem, filled once during class initialisation. ArrayList keeps the order
     * of the add calls, so code that walks it sees items in exactly that order, and nothing here
     * removes or deduplicates entries.
     */
    protected static final List ITEMS = new ArrayList();
    /**
     * Public and mutable, so an entry added anywhere changes toKey for every caller. Keys must
     * match the label exactly, including case, spacing and the dash "–" as Android's resources
     * give it.
     */
    public static final Map CODE_MAP = new HashMap();
    static {
		// deutsch - base items/headings
		CODE_MAP.put("bis 49 Jahre", "18-49");
        CODE_MAP.put("50 – 59 Jahre", "51-60");
        CODE_MAP.put("60 – 64 Jahre", "61-64");
        // A matching label skips toKey's stripping entirely. Without its entry, "ab 65 Jahre"
        // would be lowercased to "ab 65 jahre" and cut at the first space to give "ab" instead of
        // "65-199".
        CODE_MAP.put("ab 65 Jahre", "65-199");

        // Household labels map to the codes "1" to "4". Without these entries toKey would keep
        // only the first word, so "Single ohne Kind" and "Single mit Kind" would both become
        // "single" and could no longer be told apart.
        CODE_MAP.put("Single ohne Kind", "1");
        CODE_MAP.put("Single mit Kind", "2");
        CODE_MAP.put("Paar ohne Kind", "3");
        CODE_MAP.put("Paar mit Kind", "4");
        
		
		// englisch - base items/headings
		CODE_MAP.put("to 49 years", "18-49");
        // The English labels map to the same code strings as their German counterparts, so toKey
        // yields the same key whichever language the labels are shown in.
        CODE_MAP.put("50 – 59 years", "51-60");
        CODE_MAP.put("60 – 64 years", "61-64");
        // Without this entry "from 65 years" would reduce to "from", the text before its first
        // space.
        CODE_MAP.put("from 65 years", "65-199");        
        
        // As with the German household labels, each English label keeps a distinct code here,
        // whereas first-word stripping would reduce both Single labels to "single" and both Couple
        // labels to "couple".
        CODE_MAP.put("Single without child", "1");
        CODE_MAP.put("Single with child", "2");
        CODE_MAP.put("Couple without child", "3");
        CODE_MAP.put("Couple with child", "4");
        
      	

		// 1. deutsch - privat
		CODE_MAP.put("Privat", "schutzprivat");
		
		// 2. deutsch - beruf
		CODE_MAP.put("Beruf", "schutzberuf");
		
		// 3. deutsch - verkehr
		CODE_MAP.put("Verkehr", "schutzverkehr");
		
		// 4. deutsch - wohnen
		CODE_MAP.put("Wohnen", "schutzwohnen");

		// 5. deutsch - vermietung
		CODE_MAP.put("Vermietung", "schutzvermietung");
		
		
        
		// Each item passes a unit of null unless it needs a suffix. Its resource id comes from the
		// generated R.string class and is an int that names a string in the app's resources, not
		// the text itself.
		ITEMS.add(new CoverageItem("bank", null, R.string.coverage_item_bank));
		ITEMS.add(new CoverageItem("produkt", null, R.string.coverage_item_produkt));
		ITEMS.add(new CoverageItem("bewertung", null, R.string.coverage_item_bewertung));
		ITEMS.add(new CoverageItem("bewertung_text", null, R.string.coverage_item_bewertung_text));
		ITEMS.add(new CoverageItem("beitrag", "\u20ac", R.string.coverage_item_beitrag));
		ITEMS.add(new CoverageItem("versicherungssumme", "\u20ac", R.string.coverage_item_versicherungssumme));
		ITEMS.add(new CoverageItem("selbstbeteiligung", "\u20ac", R.string.coverage_item_selbstbeteiligung));
		ITEMS.add(new CoverageItem("leistungen", null, R.string.coverage_item_leistungen));
		ITEMS.add(new CoverageItem("details", null, R.string.coverage_item_details));
		ITEMS.add(new CoverageItem("wohnflaeche", null, R.string.coverage_item_wohnflaeche));
		ITEMS.add(new CoverageItem("plz", null, R.string.coverage_item_plz));
		ITEMS.add(new CoverageItem("reisedauer", null, R.string.coverage_item_reisedauer));
		ITEMS.add(new CoverageItem("diebstahl", null, R.string.coverage_item_diebstahl));
		ITEMS.add(new CoverageItem("bruchschaeden", null, R.string.coverage_item_bruchschaeden));
		ITEMS.add(new CoverageItem("sturzschaeden", null, R.string.coverage_item_sturzschaeden));
		ITEMS.add(new CoverageItem("fluessigkeitsschaeden", null, R.string.coverage_item_fluessigkeitsschaeden));
		ITEMS.add(new CoverageItem("bedienungsfehler", null, R.string.coverage_item_bedienungsfehler));
		ITEMS.add(new CoverageItem("brand", null, R.string.coverage_item_brand));
		ITEMS.add(new CoverageItem("blitzschlag", null, R.string.coverage_item_blitzschlag));
		ITEMS.add(new CoverageItem("explosion", null, R.string.coverage_item_explosion));
		ITEMS.add(new CoverageItem("implosion", null, R.string.coverage_item_implosion));
		ITEMS.add(new CoverageItem("ueberspannung", null, R.string.coverage_item_ueberspannung));
		ITEMS.add(new CoverageItem("kurzschluss", null, R.string.coverage_item_kurzschluss));
		ITEMS.add(new CoverageItem("einbruchdiebstahl", null, R.string.coverage_item_einbruchdiebstahl));
		ITEMS.add(new CoverageItem("raub", null, R.string.coverage_item_raub));
		ITEMS.add(new CoverageItem("pluenderung", null, R.string.coverage_item_pluenderung));
		ITEMS.add(new CoverageItem("beschaedigungdurchdritte", null, R.string.coverage_item_beschaedigungdurchdritte));
		// The space after "R.string." is legal Java, so this is the same field reference as
		// R.string.coverage_item_fahrlaessigkeit.
		ITEMS.add(new CoverageItem("fahrlaessigkeit", null,R.string. coverage_item_fahrlaessigkeit));
		ITEMS.add(new CoverageItem("unsachgemaessehandhabung", null, R.string.coverage_item_unsachgemaessehandhabung));
		ITEMS.add(new CoverageItem("versengen", null, R.string.coverage_item_versengen));
		ITEMS.add(new CoverageItem("verschmoren", null, R.string.coverage_item_verschmoren));
		ITEMS.add(new CoverageItem("verglimmen", null, R.string.coverage_item_verglimmen));
		ITEMS.add(new CoverageItem("frost", null, R.string.coverage_item_frost));
		ITEMS.add(new CoverageItem("sturm", null, R.string.coverage_item_sturm));
		ITEMS.add(new CoverageItem("hoeheregewalt", null, R.string.coverage_item_hoeheregewalt));
		ITEMS.add(new CoverageItem("akkuschaeden", null, R.string.coverage_item_akkuschaeden));
		ITEMS.add(new CoverageItem("zusaetzlichesgeraet", null, R.string.coverage_item_zusaetzlichesgeraet));
		ITEMS.add(new CoverageItem("verlieren", null, R.string.coverage_item_verlieren));
		ITEMS.add(new CoverageItem("verkalkung", null, R.string.coverage_item_verkalkung));
		ITEMS.add(new CoverageItem("sand", null, R.string.coverage_item_sand));
		ITEMS.add(new CoverageItem("wlan", null, R.string.coverage_item_wlan));
		ITEMS.add(new CoverageItem("dockanschluss", null, R.string.coverage_item_dockanschluss));
		ITEMS.add(new CoverageItem("touchscreendefekt", null, R.string.coverage_item_touchscreendefekt));
		ITEMS.add(new CoverageItem("geraetaus", null, R.string.coverage_item_geraetaus));
		ITEMS.add(new CoverageItem("displayschaden", null, R.string.coverage_item_displayschaden));
		ITEMS.add(new CoverageItem("mechanischefehler", null, R.string.coverage_item_mechanischefehler));
		ITEMS.add(new CoverageItem("tarifinfo", null, R.string.coverage_item_tarifinfo));
		ITEMS.add(new CoverageItem("unterversicherungsverzicht", null, R.string.coverage_item_unterversicherungsverzicht));
		ITEMS.add(new CoverageItem("mindestvertragslaufzeit", null, R.string.coverage_item_mindestvertragslaufzeit));
		// Some keys have a companion ending in "_details", added directly after the base key, as
		// here and in the groups below.
		ITEMS.add(new CoverageItem("grobefahrlaessigkeit", null, R.string.coverage_item_grobefahrlaessigkeit));
		ITEMS.add(new CoverageItem("grobefahrlaessigkeit_details", null, R.string.coverage_item_grobefahrlaessigkeit_details));
		
		// Keys from here on are often built from a group prefix, an underscore and a subitem name,
		// such as gegenstaende_schmuck or feuerblitz_brandschaeden.
		ITEMS.add(new CoverageItem("gegenstaende", null, R.string.coverage_item_gegenstaende));
		ITEMS.add(new CoverageItem("gegenstaende_details", null, R.string.coverage_item_gegenstaende_details));
		ITEMS.add(new CoverageItem("gegenstaende_schmuck", null, R.string.coverage_item_gegenstaende_schmuck));
		ITEMS.add(new CoverageItem("gegenstaende_bargeld", null, R.string.coverage_item_gegenstaende_bargeld));
		ITEMS.add(new CoverageItem("feuerblitz_brandschaeden", null, R.string.coverage_item_feuerblitz_brandschaeden));
		ITEMS.add(new CoverageItem("feuerblitz_sengschmorschaeden", null, R.string.coverage_item_feuerblitz_sengschmorschaeden));
		ITEMS.add(new CoverageItem("feuerblitz_sengschmorschaeden_details", null, R.string.coverage_item_feuerblitz_sengschmorschaeden_details));
		ITEMS.add(new CoverageItem("feuerblitz_eximplosion", null, R.string.coverage_item_feuerblitz_eximplosion));
		ITEMS.add(new CoverageItem("feuerblitz_ueberspannung", null, R.string.coverage_item_feuerblitz_ueberspannung));
		ITEMS.add(new CoverageItem("feuerblitz_ueberspannung_details", null, R.string.coverage_item_feuerblitz_ueberspannung_details));
		ITEMS.add(new CoverageItem("feuerblitz_verpuffungruss", null, R.string.coverage_item_feuerblitz_verpuffungruss));
		ITEMS.add(new CoverageItem("feuerblitz_verpuffungruss_details", null, R.string.coverage_item_feuerblitz_verpuffungruss_details));
		ITEMS.add(new CoverageItem("sturmhagelwasser_sturmhagel", null, R.string.coverage_item_sturmhagelwasser_sturmhagel));
		ITEMS.add(new CoverageItem("sturmhagelwasser_leitungswasser", null, R.string.coverage_item_sturmhagelwasser_leitungswasser));
		ITEMS.add(new CoverageItem("sturmhagelwasser_sonstigewasser", null, R.string.coverage_item_sturmhagelwasser_sonstigewasser));
		ITEMS.add(new CoverageItem("einbruchvandalismus_diebstahlraub", null, R.string.coverage_item_einbruchvandalismus_diebstahlraub));
		
		ITEMS.add(new CoverageItem("einbruchvandalismus_diebstahlauskfz", null, R.string.coverage_item_einbruchvandalismus_diebstahlauskfz));
		ITEMS.add(new CoverageItem("einbruchvandalismus_diebstahlauskfz_details", null, R.string.coverage_item_einbruchvandalismus_diebstahlauskfz_details));
		ITEMS.add(new CoverageItem("einbruchvandalismus_garten", null, R.string.coverage_item_einbruchvandalismus_garten));
		ITEMS.add(new CoverageItem("einbruchvandalismus_vandalismus", null, R.string.coverage_item_einbruchvandalismus_vandalismus));
		ITEMS.add(new CoverageItem("zusatz_glas", null, R.string.coverage_item_zusatz_glas));
		
		ITEMS.add(new CoverageItem("zusatz_elementar", null, R.string.coverage_item_zusatz_elementar));
		ITEMS.add(new CoverageItem("zusatz_elementar_details", null, R.string.coverage_item_zusatz_elementar_details));
		ITEMS.add(new CoverageItem("zusatz_fahrrad", null, R.string.coverage_item_zusatz_fahrrad));
		ITEMS.add(new CoverageItem("zusatz_fahrrad_details", null, R.string.coverage_item_zusatz_fahrrad_details));
		ITEMS.add(new CoverageItem("zahlweise_text", null, R.string.coverage_item_zahlweise_text));

		// Each of these three groups lists its entries in the same order: the base key, then
		// "_max", then "_info".
		ITEMS.add(new CoverageItem("schluesselverlust", null, R.string.coverage_item_schluesselverlust));
		ITEMS.add(new CoverageItem("schluesselverlust_max", null, R.string.coverage_item_schluesselverlust_max));
		ITEMS.add(new CoverageItem("schluesselverlust_info", null, R.string.coverage_item_schluesselverlust_info));

		ITEMS.add(new CoverageItem("schluesselverlustberuflich", null, R.string.coverage_item_schluesselverlustberuflich));
		ITEMS.add(new CoverageItem("schluesselverlustberuflich_max", null, R.string.coverage_item_schluesselverlustberuflich_max));
		ITEMS.add(new CoverageItem("schluesselverlustberuflich_info", null, R.string.coverage_item_schluesselverlustberuflich_info));
		
		
		ITEMS.add(new CoverageItem("ausfalldeckung", null, R.string.coverage_item_ausfalldeckung));
		ITEMS.add(new CoverageItem("ausfalldeckung_max", null, R.string.coverage_item_ausfalldeckung_max));
		ITEMS.add(new CoverageItem("ausfalldeckung_info", null, R.string.coverage_item_ausfalldeckung_info));
		
		// From here up to the heizoeltank group, each group has four entries: the base key, then
		// _proz, _max and _info, in that order.
		ITEMS.add(new CoverageItem("gefaelligkeitsschaden", null, R.string.coverage_item_gefaelligkeitsschaden));
		ITEMS.add(new CoverageItem("gefaelligkeitsschaden_proz", null, R.string.coverage_item_gefaelligkeitsschaden_proz));
		ITEMS.add(new CoverageItem("gefaelligkeitsschaden_max", null, R.string.coverage_item_gefaelligkeitsschaden_max));
		ITEMS.add(new CoverageItem("gefaelligkeitsschaden_info", null, R.string.coverage_item_gefaelligkeitsschaden_info));

		ITEMS.add(new CoverageItem("leihsachen", null, R.string.coverage_item_leihsachen));
		ITEMS.add(new CoverageItem("leihsachen_proz", null, R.string.coverage_item_leihsachen_proz));
		ITEMS.add(new CoverageItem("leihsachen_max", null, R.string.coverage_item_leihsachen_max));
		ITEMS.add(new CoverageItem("leihsachen_info", null, R.string.coverage_item_leihsachen_info));		
		
		ITEMS.add(new CoverageItem("personenschaden", null, R.string.coverage_item_personenschaden));
		ITEMS.add(new CoverageItem("personenschaden_proz", null, R.string.coverage_item_personenschaden_proz));
		ITEMS.add(new CoverageItem("personenschaden_max", null, R.string.coverage_item_personenschaden_max));
		ITEMS.add(new CoverageItem("personenschaden_info", null, R.string.coverage_item_personenschaden_info));
		
		ITEMS.add(new CoverageItem("sachschaden", null, R.string.coverage_item_sachschaden));
		ITEMS.add(new CoverageItem("sachschaden_proz", null, R.string.coverage_item_sachschaden_proz));
		ITEMS.add(new CoverageItem("sachschaden_max", null, R.string.coverage_item_sachschaden_max));
		ITEMS.add(new CoverageItem("sachschaden_info", null, R.string.coverage_item_sachschaden_info));
		
		ITEMS.add(new CoverageItem("vermoegensschaden", null, R.string.coverage_item_vermoegensschaden));
		ITEMS.add(new CoverageItem("vermoegensschaden_proz", null, R.string.coverage_item_vermoegensschaden_proz));
		ITEMS.add(new CoverageItem("vermoegensschaden_max", null, R.string.coverage_item_vermoegensschaden_max));
		ITEMS.add(new CoverageItem("vermoegensschaden_info", null, R.string.coverage_item_vermoegensschaden_info));
		
		ITEMS.add(new CoverageItem("mietsachschadengebaeude", null, R.string.coverage_item_mietsachschadengebaeude));
		ITEMS.add(new CoverageItem("mietsachschadengebaeude_proz", null, R.string.coverage_item_mietsachschadengebaeude_proz));
		ITEMS.add(new CoverageItem("mietsachschadengebaeude_max", null, R.string.coverage_item_mietsachschadengebaeude_max));
		ITEMS.add(new CoverageItem("mietsachschadengebaeude_info", null, R.string.coverage_item_mietsachschadengebaeude_info));
		
		ITEMS.add(new CoverageItem("internetnutzungsschaden", null, R.string.coverage_item_internetnutzungsschaden));
		ITEMS.add(new CoverageItem("internetnutzungsschaden_proz", null, R.string.coverage_item_internetnutzungsschaden_proz));
		ITEMS.add(new CoverageItem("internetnutzungsschaden_max", null, R.string.coverage_item_internetnutzungsschaden_max));
		ITEMS.add(new CoverageItem("internetnutzungsschaden_info", null, R.string.coverage_item_internetnutzungsschaden_info));
		
		ITEMS.add(new CoverageItem("allmaehlichkeitsschaden", null, R.string.coverage_item_allmaehlichkeitsschaden));		
		ITEMS.add(new CoverageItem("allmaehlichkeitsschaden_proz", null, R.string.coverage_item_allmaehlichkeitsschaden_proz));
		ITEMS.add(new CoverageItem("allmaehlichkeitsschaden_max", null, R.string.coverage_item_allmaehlichkeitsschaden_max));
		ITEMS.add(new CoverageItem("allmaehlichkeitsschaden_info", null, R.string.coverage_item_allmaehlichkeitsschaden_info));
		
		ITEMS.add(new CoverageItem("heizoeltank", null, R.string.coverage_item_heizoeltank));
		ITEMS.add(new CoverageItem("heizoeltank_proz", null, R.string.coverage_item_heizoeltank_proz));
		ITEMS.add(new CoverageItem("heizoeltank_max", null, R.string.coverage_item_heizoeltank_max));
		ITEMS.add(new CoverageItem("heizoeltank_info", null, R.string.coverage_item_heizoeltank_info));
		
		// The _info companions of these base entries are not placed next to them but further down,
		// after the hobby list.
		ITEMS.add(new CoverageItem("bestleistungsgarantie", null, R.string.coverage_item_bestleistungsgarantie));
		ITEMS.add(new CoverageItem("ehrenamt", null, R.string.coverage_item_ehrenamt));
		ITEMS.add(new CoverageItem("hobbys_allgemein", null, R.string.coverage_item_hobbys_allgemein));
		
		// Each hobby key is its own item, and the matching _info items follow below in the same
		// order.
		ITEMS.add(new CoverageItem("hobbys_reiten_fremde_pferde", null, R.string.coverage_item_hobbys_reiten_fremde_pferde));
		ITEMS.add(new CoverageItem("hobbys_reiten_eigene_pferde", null, R.string.coverage_item_hobbys_reiten_eigene_pferde));
		ITEMS.add(new CoverageItem("hobbys_surfen_eigenes_brett", null, R.string.coverage_item_hobbys_surfen_eigenes_brett));
		ITEMS.add(new CoverageItem("hobbys_surfen_geliehenes_brett", null, R.string.coverage_item_hobbys_surfen_geliehenes_brett));
		ITEMS.add(new CoverageItem("hobbys_segeln_eigenes_boot", null, R.string.coverage_item_hobbys_segeln_eigenes_boot));
		ITEMS.add(new CoverageItem("hobbys_segeln_geliehenes_boot", null, R.string.coverage_item_hobbys_segeln_geliehenes_boot));
		ITEMS.add(new CoverageItem("hobbys_motorboot_fahren_eigenes", null, R.string.coverage_item_hobbys_motorboot_fahren_eigenes));
		ITEMS.add(new CoverageItem("hobbys_motorboot_fahren_fremdes", null, R.string.coverage_item_hobbys_motorboot_fahren_fremdes));
		ITEMS.add(new CoverageItem("hobbys_kite_sport", null, R.string.coverage_item_hobbys_kite_sport));
		ITEMS.add(new CoverageItem("hobbys_drohnen_fliegen", null, R.string.coverage_item_hobbys_drohnen_fliegen));		

		// info
		ITEMS.add(new CoverageItem("bestleistungsgarantie_info", null, R.string.coverage_item_bestleistungsgarantie_info));
		// These _info items sit apart from their bases, so code that needs an item's info entry
		// has to match on the key string rather than on list position.
		ITEMS.add(new CoverageItem("ehrenamt_info", null, R.string.coverage_item_ehrenamt_info));
		ITEMS.add(new CoverageItem("hobbys_allgemein_info", null, R.string.coverage_item_hobbys_allgemein_info));
		ITEMS.add(new CoverageItem("hobbys_reiten_fremde_pferde_info", null, R.string.coverage_item_hobbys_reiten_fremde_pferde_info));
		ITEMS.add(new CoverageItem("hobbys_reiten_eigene_pferde_info", null, R.string.coverage_item_hobbys_reiten_eigene_pferde_info));
		ITEMS.add(new CoverageItem("hobbys_surfen_eigenes_brett_info", null, R.string.coverage_item_hobbys_surfen_eigenes_brett_info));
		ITEMS.add(new CoverageItem("hobbys_surfen_geliehenes_brett_info", null, R.string.coverage_item_hobbys_surfen_geliehenes_brett_info));
		ITEMS.add(new CoverageItem("hobbys_segeln_eigenes_boot_info", null, R.string.coverage_item_hobbys_segeln_eigenes_boot_info));
		ITEMS.add(new CoverageItem("hobbys_segeln_geliehenes_boot_info", null, R.string.coverage_item_hobbys_segeln_geliehenes_boot_info));
		
		ITEMS.add(new CoverageItem("hobbys_motorboot_fahren_eigenes_info", null, R.string.coverage_item_hobbys_motorboot_fahren_eigenes_info));
		ITEMS.add(new CoverageItem("hobbys_motorboot_fahren_fremdes_info", null, R.string.coverage_item_hobbys_motorboot_fahren_fremdes_info));
		ITEMS.add(new CoverageItem("hobbys_kite_sport_info", null, R.string.coverage_item_hobbys_kite_sport_info));
		ITEMS.add(new CoverageItem("hobbys_drohnen_fliegen_info", null, R.string.coverage_item_hobbys_drohnen_fliegen_info));

		ITEMS.add(new CoverageItem("vertrag_laufzeitinfo", null, R.string.coverage_item_vertrag_laufzeitinfo));		
		ITEMS.add(new CoverageItem("vertrag_kuendigungsfristinfo", null, R.string.coverage_item_vertrag_kuendigungsfristinfo));
		// From here to the bauherrenpflicht pair, each schutz_ key is followed directly by its
		// _info entry.
		ITEMS.add(new CoverageItem("schutz_deliktunfaehige_kinder", null, R.string.coverage_item_schutz_deliktunfaehige_kinder));
		ITEMS.add(new CoverageItem("schutz_deliktunfaehige_kinder_info", null, R.string.coverage_item_schutz_deliktunfaehige_kinder_info));
		ITEMS.add(new CoverageItem("schutz_elternteil_im_haushalt", null, R.string.coverage_item_schutz_elternteil_im_haushalt));
		ITEMS.add(new CoverageItem("schutz_elternteil_im_haushalt_info", null, R.string.coverage_item_schutz_elternteil_im_haushalt_info));
		
		ITEMS.add(new CoverageItem("schutz_nebenberuflich_selbstaendig", null, R.string.coverage_item_schutz_nebenberuflich_selbstaendig));
		ITEMS.add(new CoverageItem("schutz_nebenberuflich_selbstaendig_info", null, R.string.coverage_item_schutz_nebenberuflich_selbstaendig_info));
		
		ITEMS.add(new CoverageItem("schutz_aufenthalte_innerhalb_eu", null, R.string.coverage_item_schutz_aufenthalte_innerhalb_eu));
		ITEMS.add(new CoverageItem("schutz_aufenthalte_innerhalb_eu_info", null, R.string.coverage_item_schutz_aufenthalte_innerhalb_eu_info));
		ITEMS.add(new CoverageItem("schutz_aufenthalte_ausserhalb_eu", null, R.string.coverage_item_schutz_aufenthalte_ausserhalb_eu));
		ITEMS.add(new CoverageItem("schutz_aufenthalte_ausserhalb_eu_info", null, R.string.coverage_item_schutz_aufenthalte_ausserhalb_eu_info));

		ITEMS.add(new CoverageItem("schutz_haltung_zahme_kleintiere", null, R.string.coverage_item_schutz_haltung_zahme_kleintiere));
		ITEMS.add(new CoverageItem("schutz_haltung_zahme_kleintiere_info", null, R.string.coverage_item_schutz_haltung_zahme_kleintiere_info));
		ITEMS.add(new CoverageItem("schutz_haltung_wilde_kleintiere", null, R.string.coverage_item_schutz_haltung_wilde_kleintiere));
		ITEMS.add(new CoverageItem("schutz_haltung_wilde_kleintiere_info", null, R.string.coverage_item_schutz_haltung_wilde_kleintiere_info));

		ITEMS.add(new CoverageItem("schutz_selbstgenutztes_wohneigentum", null, R.string.coverage_item_schutz_selbstgenutztes_wohneigentum));
		ITEMS.add(new CoverageItem("schutz_selbstgenutztes_wohneigentum_info", null, R.string.coverage_item_schutz_selbstgenutztes_wohneigentum_info));
		
		ITEMS.add(new CoverageItem("schutz_bauherrenpflicht", null, R.string.coverage_item_schutz_bauherrenpflicht));
		ITEMS.add(new CoverageItem("schutz_bauherrenpflicht_info", null, R.string.coverage_item_schutz_bauherrenpflicht_info));
		
		
		
		// This last group has no _proz, _max or _info companions, and an item added after it only
		// extends the end of the list.
		ITEMS.add(new CoverageItem("beitragsart", null, R.string.coverage_item_beitragsart));
		ITEMS.add(new CoverageItem("paarvertrag", null, R.string.coverage_item_paarvertrag));
		ITEMS.add(new CoverageItem("max_alter", null, R.string.coverage_item_max_alter));
		ITEMS.add(new CoverageItem("beitragsfreistellung", null, R.string.coverage_item_beitragsfreistellung));
		ITEMS.add(new CoverageItem("max_versicherungssumme", null, R.string.coverage_item_max_versicherungssumme));
		ITEMS.add(new CoverageItem("nachversicherungsgarantie", null, R.string.coverage_item_nachversicherungsgarantie));
		ITEMS.add(new CoverageItem("todesfallleistung", null, R.string.coverage_item_todesfallleistung));
   }	

    /**
     * Identifier of the item as passed to the constructor. Every entry in the static block uses a
     * lowercase key made only of letters and underscores.
     */
    public String key;
    /**
     * Suffix for the item's value, or null for none. In ITEMS it is the euro sign for three items
     * and null for all others.
     */
    public String unit;
    /**
     * Android string resource id for the label. It has no access modifier, so only classes in this
     * package can read it.
     */
    int resId;

    /**
     * Stores the three arguments as given, with no checks, so a null key or unit and any int resId
     * are accepted.
     */
    public CoverageItem(String key, String unit, int resId) {
    	 this.key = key;
    	 this.unit = unit;
    	 this.resId = resId;
	}
    
    /**
     * Returns the CODE_MAP entry for an exact label match, and otherwise a key derived from the
     * label itself. Example: "mind. 2.000 €" is not in the map, so it loses "mind. " to give
     * "2.000 €", loses the dot to give "2000 €", and is cut at its first space, returning "2000".
     */
    public static String toKey(String label) {
    	// HashMap accepts a null lookup, so a null label gets past this line and then throws
    	// NullPointerException at the first replace call.
    	String val = (String) CODE_MAP.get( label );
    	// A mapped code is returned as stored, without lowercasing or trimming.
    	if( val == null ) {
        	val = label;
        	
        	// The word prefixes are removed before the dots are stripped. With the dot removed
        	// first, "mind. 2.000" would become "mind 2000", and the first-space cut would return
        	// "mind".
        	val = val.replace("mind. ", "");
        	val = val.replace("bis ", "");

        	// String.replace removes every occurrence, not only a leading one, so these calls also
        	// cut text inside the label; for example, "Auto 5" becomes "Au5" at the next line.
        	val = val.replace("least ", "");
        	val = val.replace("to ", "");

        	// Dots and commas both vanish, so a German amount like "1.000,50" becomes "100050"
        	// with no separator left.
        	val = val.replace(".", "");
        	val = val.replace(",", "");
            // A fixed locale keeps the result independent of the device's default locale, which
            // for example lowercases "I" differently under Turkish.
            val = val.toLowerCase(Locale.GERMAN);   
            // Only a space after the first character triggers the cut. With no space (index -1) or
            // a leading space (index 0), the whole string is kept.
            int i = val.indexOf(" ");
            if( i > 0 ) {
            	val = val.substring(0, i);
            }
    	}
    	
    	return val;
    }
	
	
	
}
