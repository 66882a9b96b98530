/*
 * Builds localized strings objects from a locale code and a role name, picks one of two objects
 * based on a static null check, and offers small Kotlin-runtime-style helpers for hash sizing, set
 * construction, primitive-to-wrapper class mapping and half-open integer ranges. The only call
 * chain inside the class is setOf using expectedCapacity to size its LinkedHashSet; every other
 * method stands alone. No method keeps state of its own, and only defaultInstance reads outside
 * state, so the methods can be called in any order.
 */
package app.delivery;

import am.d2_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import localization.LithuanianRideStrings;
import localization.RomanianExpertStrings;
import localization.TurkishServiceStrings;
import localization.MacedonianServiceStrings;
import localization.RomanianRideStrings;
import localization.TurkishExpertStrings;
import localization.MacedonianExpertStrings;
import localization.RussianServiceStrings;
import localization.TurkishRideStrings;
import localization.RussianExpertStrings;
import localization.UkrainianServiceStrings;
import localization.MalayServiceStrings;
import localization.RussianRideStrings;
import localization.UkrainianExpertStrings;
import localization.MalayExpertStrings;
import localization.SerbianServiceStrings;
import localization.UkrainianRideStrings;
import localization.MalayRideStrings;
import localization.SerbianExpertStrings;
import localization.UrduServiceStrings;
import localization.MongolianServiceStrings;
import localization.SerbianRideStrings;
import localization.UrduExpertStrings;
import localization.MongolianExpertStrings;
import localization.SinhalaServiceStrings;
import localization.UrduRideStrings;
import localization.MongolianRideStrings;
import localization.SinhalaExpertStrings;
import localization.VietnameseServiceStrings;
import localization.NorwegianServiceStrings;
import localization.SinhalaRideStrings;
import localization.VietnameseExpertStrings;
import localization.NorwegianExpertStrings;
import localization.SlovakServiceStrings;
import localization.VietnameseRideStrings;
import localization.NorwegianRideStrings;
import localization.SlovakExpertStrings;
import localization.PersianServiceStrings;
import localization.SlovakRideStrings;
import localization.PersianExpertStrings;
import localization.SomaliServiceStrings;
import localization.PersianRideStrings;
import localization.SomaliExpertStrings;
import localization.PolishServiceStrings;
import localization.SomaliRideStrings;
import localization.PolishExpertStrings;
import localization.SpanishServiceStrings;
import localization.PolishRideStrings;
import localization.SpanishExpertStrings;
import localization.EuropeanPortugueseServiceStrings;
import localization.SpanishRideStrings;
import localization.EuropeanPortugueseExpertStrings;
import localization.SwedishServiceStrings;
import localization.EuropeanPortugueseRideStrings;
import localization.SwedishExpertStrings;
import localization.PortugueseServiceStrings;
import localization.SwedishRideStrings;
import localization.PortugueseExpertStrings;
import localization.ThaiServiceStrings;
import localization.LithuanianServiceStrings;
import localization.PortugueseRideStrings;
import localization.ThaiExpertStrings;
import localization.LithuanianExpertStrings;
import localization.RomanianServiceStrings;
import localization.ThaiRideStrings;

/**
 * Holds only static methods and no fields of its own, so each result depends only on the
 * arguments, except for defaultInstance, which also reads a static field of d2_2.
 */
public class UtilKt {
    /**
     * Acts as a guard: it throws IllegalStateException when value is null and otherwise returns
     * with nothing, so callers keep using their own reference. clazz only builds the message, e.g.
     * requireSet(null, String.class) fails with "java.lang.String must be set". Because clazz is
     * touched only on the failing path, a null clazz goes unnoticed until value is also null, at
     * which point getCanonicalName throws NullPointerException instead.
     */
    public static <T> void requireSet(T value, Class<T> clazz) {
        if (value == null) {
            // getCanonicalName returns null for local and anonymous classes, so for those the
            // message reads "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    // Picks the strings for a locale and role; unknown roles fall back to the locale's default strings,
    // unknown locales yield null.
    public static localization.RoleStrings forLocaleAndRole(String locale, String role) {
        // Calling getClass on the locale serves as a null check: a null locale throws
        // NullPointerException here, before any matching. Matching is exact and case-sensitive on
        // the whole string, so "EN", "en-US" or "en_US" match no case and produce null. Region
        // variants are recognised only in the underscore forms near the end of the switch.
        locale.getClass();
        // i stays 0 throughout and is the argument for every courier branch and for the default
        // branches of "am", "ar" and "sq"; technician branches pass the literal 1 instead.
        int i = 0;
        // Every locale case has the same shape: an inner switch on role with four named roles and
        // a default. Adding a locale means copying a whole block, including the role null check,
        // and choosing its default-branch class and number. Adding a role means editing every
        // block.
        switch (locale) {
            case "am":
                // The role is null-checked only after a locale has matched, so
                // forLocaleAndRole("xx", null) quietly returns null while forLocaleAndRole("am",
                // null) throws NullPointerException.
                role.getClass();
                switch (role) {
                    // "technician" and "courier" build the same service strings class and differ
                    // only in the constructor argument: 1 here and i, which is 0, for courier. In
                    // every block the expert and ride classes take no argument.
                    case "technician":
                        return new localization.AmharicServiceStrings(1);
                    case "expert":
                        return new localization.AmharicExpertStrings();
                    case "ride":
                        return new localization.AmharicRideStrings();
                    case "courier":
                        return new localization.AmharicServiceStrings(i);
                    // Any other role ends up here. The default class is not tied to the language:
                    // each locale picks one of FallbackStrings, GenericStrings or DefaultStrings
                    // and passes its own number. For "am" an unknown role yields new
                    // FallbackStrings(0).
                    default:
                        return new localization.FallbackStrings(i);
                }
            case "ar":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.ArabicServiceStrings(1);
                    case "expert":
                        return new localization.ArabicExpertStrings();
                    case "ride":
                        return new localization.ArabicRideStrings();
                    case "courier":
                        return new localization.ArabicServiceStrings(i);
                    default:
                        // Unlike "am", the "ar" block falls back to GenericStrings(0), so the
                        // default class has to be read per locale rather than assumed from a
                        // neighbouring block.
                        return new localization.GenericStrings(i);
                }
            case "cs":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.CzechServiceStrings(1);
                    case "expert":
                        return new localization.CzechExpertStrings();
                    case "ride":
                        return new localization.CzechRideStrings();
                    case "courier":
                        return new localization.CzechServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(2);
                }
            case "da":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.DanishServiceStrings(1);
                    case "expert":
                        return new localization.DanishExpertStrings();
                    case "ride":
                        return new localization.DanishRideStrings();
                    case "courier":
                        return new localization.DanishServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(1);
                }
            case "de":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.GermanServiceStrings(1);
                    case "expert":
                        return new localization.GermanExpertStrings();
                    case "ride":
                        return new localization.GermanRideStrings();
                    case "courier":
                        return new localization.GermanServiceStrings(i);
                    default:
                        // Trace: ("de", "courier") returns new GermanServiceStrings(0), ("de",
                        // "technician") returns new GermanServiceStrings(1), and ("de", "driver")
                        // ends here with new GenericStrings(5).
                        return new localization.GenericStrings(5);
                }
            case "el":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.GreekServiceStrings(1);
                    case "expert":
                        return new localization.GreekExpertStrings();
                    case "ride":
                        return new localization.GreekRideStrings();
                    case "courier":
                        return new localization.GreekServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(5);
                }
            case "en":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.EnglishServiceStrings(1);
                    case "expert":
                        return new localization.EnglishExpertStrings();
                    case "ride":
                        return new localization.EnglishRideStrings();
                    case "courier":
                        return new localization.EnglishServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(3);
                }
            case "es":
                role.getClass();
                switch (role) {
                    case "technician":
                        // Blocks such as this one use the imported simple names rather than the
                        // qualified localization form; both refer to classes in the same
                        // localization package.
                        return new SpanishServiceStrings(1);
                    case "expert":
                        return new SpanishExpertStrings();
                    case "ride":
                        return new SpanishRideStrings();
                    case "courier":
                        return new SpanishServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(14);
                }
            case "et":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.EstonianServiceStrings(1);
                    case "expert":
                        return new localization.EstonianExpertStrings();
                    case "ride":
                        return new localization.EstonianRideStrings();
                    case "courier":
                        return new localization.EstonianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(2);
                }
            case "fa":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new PersianServiceStrings(1);
                    case "expert":
                        return new PersianExpertStrings();
                    case "ride":
                        return new PersianRideStrings();
                    case "courier":
                        return new PersianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(10);
                }
            case "fi":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.FinnishServiceStrings(1);
                    case "expert":
                        return new localization.FinnishExpertStrings();
                    case "ride":
                        return new localization.FinnishRideStrings();
                    case "courier":
                        return new localization.FinnishServiceStrings(i);
                    default:
                        return new localization.GenericStrings(4);
                }
            case "fr":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.FrenchServiceStrings(1);
                    case "expert":
                        return new localization.FrenchExpertStrings();
                    case "ride":
                        return new localization.FrenchRideStrings();
                    case "courier":
                        return new localization.FrenchServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(4);
                }
            case "hr":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.CroatianServiceStrings(1);
                    case "expert":
                        return new localization.CroatianExpertStrings();
                    case "ride":
                        return new localization.CroatianRideStrings();
                    case "courier":
                        return new localization.CroatianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(2);
                }
            case "hu":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.HungarianServiceStrings(1);
                    case "expert":
                        return new localization.HungarianExpertStrings();
                    case "ride":
                        return new localization.HungarianRideStrings();
                    case "courier":
                        return new localization.HungarianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(6);
                }
            case "id":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.IndonesianServiceStrings(1);
                    case "expert":
                        return new localization.IndonesianExpertStrings();
                    case "ride":
                        return new localization.IndonesianRideStrings();
                    case "courier":
                        return new localization.IndonesianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(5);
                }
            case "is":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.IcelandicServiceStrings(1);
                    case "expert":
                        return new localization.IcelandicExpertStrings();
                    case "ride":
                        return new localization.IcelandicRideStrings();
                    case "courier":
                        return new localization.IcelandicServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(6);
                }
            case "it":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.ItalianServiceStrings(1);
                    case "expert":
                        return new localization.ItalianExpertStrings();
                    case "ride":
                        return new localization.ItalianRideStrings();
                    case "courier":
                        return new localization.ItalianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(7);
                }
            case "ka":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.GeorgianServiceStrings(1);
                    case "expert":
                        return new localization.GeorgianExpertStrings();
                    case "ride":
                        return new localization.GeorgianRideStrings();
                    case "courier":
                        return new localization.GeorgianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(3);
                }
            case "km":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.KhmerServiceStrings(1);
                    case "expert":
                        return new localization.KhmerExpertStrings();
                    case "ride":
                        return new localization.KhmerRideStrings();
                    case "courier":
                        return new localization.KhmerServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(7);
                }
            case "ko":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.KoreanServiceStrings(1);
                    case "expert":
                        return new localization.KoreanExpertStrings();
                    case "ride":
                        return new localization.KoreanRideStrings();
                    case "courier":
                        return new localization.KoreanServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(6);
                }
            case "lt":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new LithuanianServiceStrings(1);
                    case "expert":
                        return new LithuanianExpertStrings();
                    case "ride":
                        return new LithuanianRideStrings();
                    case "courier":
                        return new LithuanianServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(8);
                }
            case "lv":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.LatvianServiceStrings(1);
                    case "expert":
                        return new localization.LatvianExpertStrings();
                    case "ride":
                        return new localization.LatvianRideStrings();
                    case "courier":
                        return new localization.LatvianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(8);
                }
            case "mk":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new MacedonianServiceStrings(1);
                    case "expert":
                        return new MacedonianExpertStrings();
                    case "ride":
                        return new localization.MacedonianRideStrings();
                    case "courier":
                        return new MacedonianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(7);
                }
            case "mn":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new MongolianServiceStrings(1);
                    case "expert":
                        return new MongolianExpertStrings();
                    case "ride":
                        return new MongolianRideStrings();
                    case "courier":
                        return new MongolianServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(9);
                }
            case "ms":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new MalayServiceStrings(1);
                    case "expert":
                        return new MalayExpertStrings();
                    case "ride":
                        return new MalayRideStrings();
                    case "courier":
                        return new MalayServiceStrings(i);
                    default:
                        return new localization.GenericStrings(9);
                }
            case "nb":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new NorwegianServiceStrings(1);
                    case "expert":
                        return new NorwegianExpertStrings();
                    case "ride":
                        return new NorwegianRideStrings();
                    case "courier":
                        return new NorwegianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(8);
                }
            case "nl":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.DutchServiceStrings(1);
                    case "expert":
                        return new localization.DutchExpertStrings();
                    case "ride":
                        return new localization.DutchRideStrings();
                    case "courier":
                        return new localization.DutchServiceStrings(i);
                    default:
                        return new localization.GenericStrings(3);
                }
            case "pl":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new PolishServiceStrings(1);
                    case "expert":
                        return new PolishExpertStrings();
                    case "ride":
                        return new PolishRideStrings();
                    case "courier":
                        return new PolishServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(10);
                }
            // "pt" and "pt_PT" are separate cases with separate class families. Nothing maps one
            // onto the other, so the caller must pass exactly the string wanted.
            case "pt":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new PortugueseServiceStrings(1);
                    case "expert":
                        return new PortugueseExpertStrings();
                    case "ride":
                        return new PortugueseRideStrings();
                    case "courier":
                        return new PortugueseServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(9);
                }
            case "ro":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new RomanianServiceStrings(1);
                    case "expert":
                        return new RomanianExpertStrings();
                    case "ride":
                        return new RomanianRideStrings();
                    case "courier":
                        return new RomanianServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(12);
                }
            case "ru":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new RussianServiceStrings(1);
                    case "expert":
                        return new RussianExpertStrings();
                    case "ride":
                        return new RussianRideStrings();
                    case "courier":
                        return new RussianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(10);
                }
            case "si":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new SinhalaServiceStrings(1);
                    case "expert":
                        return new SinhalaExpertStrings();
                    case "ride":
                        return new SinhalaRideStrings();
                    case "courier":
                        return new SinhalaServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(13);
                }
            case "sk":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new SlovakServiceStrings(1);
                    case "expert":
                        return new SlovakExpertStrings();
                    case "ride":
                        return new SlovakRideStrings();
                    case "courier":
                        return new SlovakServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(11);
                }
            case "so":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new SomaliServiceStrings(1);
                    case "expert":
                        return new SomaliExpertStrings();
                    case "ride":
                        return new SomaliRideStrings();
                    case "courier":
                        return new SomaliServiceStrings(i);
                    default:
                        return new localization.GenericStrings(12);
                }
            case "sq":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.AlbanianServiceStrings(1);
                    case "expert":
                        return new localization.AlbanianExpertStrings();
                    case "ride":
                        return new localization.AlbanianRideStrings();
                    case "courier":
                        return new localization.AlbanianServiceStrings(i);
                    default:
                        // "sq" is the only block whose DefaultStrings receives i, giving
                        // DefaultStrings(0); every other DefaultStrings default passes a positive
                        // literal.
                        return new localization.DefaultStrings(i);
                }
            case "sr":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new SerbianServiceStrings(1);
                    case "expert":
                        return new SerbianExpertStrings();
                    case "ride":
                        return new SerbianRideStrings();
                    case "courier":
                        return new SerbianServiceStrings(i);
                    default:
                        return new localization.GenericStrings(11);
                }
            case "sv":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new SwedishServiceStrings(1);
                    case "expert":
                        return new SwedishExpertStrings();
                    case "ride":
                        return new SwedishRideStrings();
                    case "courier":
                        return new SwedishServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(12);
                }
            case "th":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new ThaiServiceStrings(1);
                    case "expert":
                        return new ThaiExpertStrings();
                    case "ride":
                        return new ThaiRideStrings();
                    case "courier":
                        return new ThaiServiceStrings(i);
                    default:
                        return new localization.GenericStrings(13);
                }
            case "tr":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new TurkishServiceStrings(1);
                    case "expert":
                        return new TurkishExpertStrings();
                    case "ride":
                        return new TurkishRideStrings();
                    case "courier":
                        return new TurkishServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(15);
                }
            case "uk":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new UkrainianServiceStrings(1);
                    case "expert":
                        return new UkrainianExpertStrings();
                    case "ride":
                        return new UkrainianRideStrings();
                    case "courier":
                        return new UkrainianServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(13);
                }
            case "ur":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new UrduServiceStrings(1);
                    case "expert":
                        return new UrduExpertStrings();
                    case "ride":
                        return new UrduRideStrings();
                    case "courier":
                        return new UrduServiceStrings(i);
                    default:
                        return new localization.GenericStrings(14);
                }
            case "vi":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new VietnameseServiceStrings(1);
                    case "expert":
                        return new VietnameseExpertStrings();
                    case "ride":
                        return new VietnameseRideStrings();
                    case "courier":
                        return new VietnameseServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(16);
                }
            case "zh":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.ChineseServiceStrings(1);
                    case "expert":
                        return new localization.ChineseExpertStrings();
                    case "ride":
                        return new localization.ChineseRideStrings();
                    case "courier":
                        return new localization.ChineseServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(1);
                }
            // Region-qualified codes use an underscore and are matched as a whole. Only pt_PT,
            // he_IL and zh_TW exist, so "he" on its own has no case and returns null, while "zh"
            // and "zh_TW" resolve to different class families.
            case "pt_PT":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new EuropeanPortugueseServiceStrings(1);
                    case "expert":
                        return new EuropeanPortugueseExpertStrings();
                    case "ride":
                        return new EuropeanPortugueseRideStrings();
                    case "courier":
                        return new EuropeanPortugueseServiceStrings(i);
                    default:
                        return new localization.DefaultStrings(11);
                }
            case "he_IL":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.HebrewServiceStrings(1);
                    case "expert":
                        return new localization.HebrewExpertStrings();
                    case "ride":
                        return new localization.HebrewRideStrings();
                    case "courier":
                        return new localization.HebrewServiceStrings(i);
                    default:
                        return new localization.FallbackStrings(4);
                }
            case "zh_TW":
                role.getClass();
                switch (role) {
                    case "technician":
                        return new localization.TraditionalChineseServiceStrings(1);
                    case "expert":
                        return new localization.TraditionalChineseExpertStrings();
                    case "ride":
                        return new localization.TraditionalChineseRideStrings();
                    case "courier":
                        return new localization.TraditionalChineseServiceStrings(i);
                    default:
                        return new localization.GenericStrings(1);
                }
            // Reached for any locale string not listed above. The role is never examined on this
            // path, so callers must handle a null result regardless of the role they passed.
            default:
                return null;
        }
    }

    /**
     * Builds a new object on every call and caches nothing: when the static field e of d2_2 is
     * null it returns a new d2_2, otherwise a new fi.j_2 built with 6. The branch is decided at
     * call time, so if e is assigned between two calls, the calls return objects of different
     * classes; both are returned as am.i1_2.
     */
    public static am.i1_2 defaultInstance() {
        boolean unset;
        if (d2_2.e == null) {
            unset = true;
        } else {
            unset = false;
        }
        // Only whether d2_2.e is null matters; its value is never read further or passed to either
        // constructor.
        if (unset) {
            return new d2_2();
        }
        return new fi.j_2(6);
    }

    /**
     * Turns an expected element count into an initial capacity for a hash-based collection so
     * that, at the default 0.75 load factor, that many elements fit without a resize. Counts 0 to
     * 2 just add one, counts from 3 up to 2^30 - 1 use size / 0.75 + 1 truncated to int, and
     * larger counts clamp to Integer.MAX_VALUE.
     */
    public static final int expectedCapacity(int expectedSize) {
        int capacity;
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                // Small counts: 0 gives 1 and 2 gives 3, so a valid count never produces a
                // capacity of zero.
                capacity = expectedSize + 1;
            } else if (expectedSize < 1073741824) {
                // Worked numbers: 3 gives 3 / 0.75 + 1 = 5, 12 gives 16 + 1 = 17, and 100 gives
                // 133.33 + 1, truncated to 134. The float cast keeps the division fractional, and
                // the +1 covers the truncation so the result stays above size / 0.75.
                capacity = (int) (((float) expectedSize) / 0.75f + 1.0f);
            } else {
                // Counts of 2^30 and above skip the formula and map straight to Integer.MAX_VALUE,
                // so the result never wraps to a negative int.
                capacity = Integer.MAX_VALUE;
            }
            return capacity;
        }
        // A negative count is returned unchanged rather than rejected; handing it on to a hash
        // collection constructor would then fail there with IllegalArgumentException. setOf never
        // reaches this path because it only calls this method with lengths of 2 or more.
        return expectedSize;
    }

    /**
     * Rounds value up to a power of two by counting the bits needed to hold value - 1. Worked: for
     * 5, value - 1 is 4 with 29 leading zeros, so 1 << 3 = 8. For 8, value - 1 is 7, also with 29
     * leading zeros, so the result stays 8. For 1, value - 1 is 0 with 32 leading zeros, so 1 << 0
     * = 1.
     */
    public static int nextPowerOfTwo(int value) {
        // Java masks int shift counts to five bits. For 0 or any negative value, value - 1 has no
        // leading zeros, the count 32 masks to 0 and the result is 1. For values above 2^30 the
        // count reaches 31 and the result is Integer.MIN_VALUE, so only values from 1 to 2^30
        // yield a positive power of two.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Returns an immutable set for zero or one element and a new LinkedHashSet for more.
     * Duplicates are dropped and first-seen order is kept: setOf("a", "b", "a") takes the
     * multi-element path with capacity expectedCapacity(3) = 5 and yields [a, b]. Whether the
     * result can be modified depends on the count, so callers should treat it as read-only.
     * Passing a null array throws NullPointerException at the length check.
     */
    public static final <T> Set<T> setOf(T... elements) {
        Set set;
        // Both the outer length > 0 test and the inner length != 0 test send an empty array to the
        // shared EmptySet.INSTANCE, so every empty call returns the same object rather than a new
        // set.
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    // Pre-sizing avoids rehashing while toCollection adds elements in array order.
                    // A LinkedHashSet ignores a repeated add, so each duplicate keeps the position
                    // of its first occurrence.
                    set = new LinkedHashSet<>(expectedCapacity(elements.length));
                    ArraysKt.toCollection(elements, set);
                } else {
                    // Collections.singleton accepts null, so setOf((Object) null) gives a
                    // one-element set containing null.
                    set = Collections.singleton(elements[0]);
                    // This check only guards the returned set itself, not the element;
                    // Collections.singleton never returns null, so it passes on every call.
                    Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
                }
            } else {
                set = EmptySet.INSTANCE;
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Maps a Kotlin class reference to the Java class that a boxed value of that type would have:
     * reference types pass through and primitives become their wrapper. It casts to
     * ClassBasedDeclarationContainer to reach the underlying Java class, so a KClass
     * implementation that lacks that interface fails with ClassCastException. Worked: Int::class,
     * whose Java class is int, returns Integer.class.
     */
    public static final <T> Class<T> toWrapperClass(KClass<T> kClass) {
        // A null kClass fails here with Kotlin's null-parameter exception, naming the receiver
        // "<this>", before the cast is attempted.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        // Non-primitive classes return unchanged, including the wrapper classes themselves and
        // primitive arrays, so IntArray::class comes back as int[].class and String::class as
        // String.class.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        // The switch needs no default: Class.isPrimitive is true for exactly the eight primitive
        // types and void, and all nine names are listed, so each primitive leaves with its wrapper
        // and void maps to Void.class.
        switch (javaClass.getName()) {
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "double":
                javaClass = Double.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
        }
        return javaClass;
    }

    /**
     * Converts a half-open range [from, to) into Kotlin's inclusive IntRange by using to - 1 as
     * the last value.
     */
    public static final IntRange until(int from, int to) {
        // When to is Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE and produce a huge
        // range, so the shared empty range is returned instead. No int is below MIN_VALUE, so the
        // <= test matches only equality.
        if (to <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEMPTY();
        }
        // Worked: until(0, 3) gives 0..2, which holds three values. until(5, 5) gives 5..4, which
        // IntRange treats as empty because first exceeds last, and until(5, 2) is likewise an
        // empty range rather than an error.
        return new IntRange(from, to - 1);
    }
}
