/*
 * Drives Inicio the way a user would under Robolectric. Each test gets a fresh activity from the
 * @Before method, presses keys by id or by their visible label, and then reads the outcome from
 * the HTML last loaded into the WebView, from spinner adapters, toasts, the latest dialog and a
 * few public fields of Inicio. Every helper that clicks or selects finishes with espera, so posted
 * work has run before anything is asserted. Dialog helpers act on whichever dialog was shown last,
 * so a test that opens a nested dialog keeps a reference to the outer one and uses pulsaEn to
 * return to it.
 */
package com.melsatia.luis.calculadora.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /**
     * Reassigned mid-test by loGuardadoSeLeeAlVolverAEmpezar; the non-static helpers always act on
     * the current value.
     */
    private Inicio inicio;

    @Before
    public void arranca() {
        inicio = arrancaInicio();
    }

    private static Inicio arrancaInicio() {
        // setup() takes the activity through create, start and resume before the looper is idled.
        Inicio nuevo = Robolectric.buildActivity(Inicio.class).setup().get();
        espera();
        return nuevo;
    }

    private static void espera() {
        // Advances the main looper clock by two seconds, running tasks posted up to then,
        // including delayed ones.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * All keys are clicked first and then the looper idles once, so only the final page can be
     * checked.
     */
    private void pulsa(int... ids) {
        for (int id : ids) inicio.findViewById(id).performClick();
        espera();
    }

    // The key without an id that shows this text.
    private void pulsa(String texto) {
        // busca returns null when no Button shows the text, so a wrong label fails here with a
        // NullPointerException.
        busca(inicio.getWindow().getDecorView(), texto).performClick();
        espera();
    }

    private static View busca(View v, String texto) {
        // The search is depth-first in child order and returns the first Button whose text matches
        // exactly.
        if (v instanceof Button && ((Button) v).getText().toString().equals(texto)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hallado = busca(((ViewGroup) v).getChildAt(i), texto);
                if (hallado != null) return hallado;
            }
        }
        return null;
    }

    private static void contiene(String texto, String parte) {
        // The whole text is the failure message, so a failed check prints the page it searched.
        assertTrue(texto, texto.contains(parte));
    }

    private static void noContiene(String texto, String parte) {
        assertFalse(texto, texto.contains(parte));
    }

    private static Dialog dialogo() {
        return ShadowDialog.getLatestDialog();
    }

    // Keys of the latest dialog.
    private static void teclas(int... ids) {
        // The latest dialog is fetched again for each id, so once a key opens another dialog the
        // following ids go to that one. For example, teclas(R.id.pprecision, R.id.pbnor) presses
        // pbnor in the precision dialog.
        for (int id : ids) pulsaEn(dialogo(), id);
    }

    private static void pulsaEn(Dialog dialogo, int... ids) {
        for (int id : ids) dialogo.findViewById(id).performClick();
        espera();
    }

    private static void borra(int veces) {
        // Clears a prefilled value in the keypad dialog one character at a time. The count matches
        // the default's length where it is known: "0.01" for dx and "-5.0" for a each take four.
        for (int i = 0; i < veces; i++) teclas(R.id.pb_del);
    }

    private static String enDialogo(int id) {
        return ((TextView) dialogo().findViewById(id)).getText().toString();
    }

    private String texto(int id) {
        return ((TextView) inicio.findViewById(id)).getText().toString();
    }

    private void elige(int spinner, int posicion) {
        ((Spinner) inicio.findViewById(spinner)).setSelection(posicion);
        espera();
    }

    private static void eligeEnDialogo(int posicion) {
        ((Spinner) dialogo().findViewById(R.id.sdato)).setSelection(posicion);
        espera();
    }

    private String pagina() {
        espera();
        // Idles first so the page from the last key press has been loaded before it is read.
        return shadowOf((WebView) inicio.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private List<String> elementos(int spinner) {
        Spinner s = inicio.findViewById(spinner);
        List<String> lista = new ArrayList<>();
        for (int i = 0; i < s.getAdapter().getCount(); i++) lista.add(s.getAdapter().getItem(i).toString());
        return lista;
    }

    private String singulares() {
        // Joined with "|" so contains can match any entry, and startsWith checks the first one.
        return String.join("|", elementos(R.id.fsingulares));
    }

    private Intent abierto() {
        // Each call takes the next started intent off Robolectric's queue, so successive calls see
        // successive intents.
        return shadowOf(inicio).getNextStartedActivity();
    }

    // One touch event on the plot, one pointer a coordinate in xs, all at the same height.
    private void toca(int accion, float... xs) {
        MotionEvent.PointerProperties[] propiedades = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coordenadas = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            propiedades[i] = new MotionEvent.PointerProperties();
            propiedades[i].id = i;
            coordenadas[i] = new MotionEvent.PointerCoords();
            coordenadas[i].x = xs[i];
            coordenadas[i].y = 100;
        }
        long t = SystemClock.uptimeMillis();
        inicio.findViewById(R.id.fpizarra).dispatchTouchEvent(
                MotionEvent.obtain(t, t, accion, xs.length, propiedades, coordenadas, 0, 0, 1, 1, 0, 0, 0, 0));
        espera();
    }

    @Test
    public void arrancaConElCursorYLasListas() {
        // The fresh page shows the mode header, then a blinking cursor with nothing typed.
        contiene(pagina(), "Tri. | Dir. | Rad.<hr><h1 style=\"text-align:left;text-decoration:blink;\" >_</h1>");
        assertEquals(List.of("M→"), elementos(R.id.bmin));
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e"), elementos(R.id.botros));
        assertEquals(List.of("F→", "Eliminar", "→ Raíces de polinomios", "→ mcm / MCD"), elementos(R.id.bfout));
    }

    @Test
    public void tecleaYEvalua() {
        // This types 12.5*(3-1)/5^2+4E1-x*67890, which displays with • for *, blue parentheses and
        // E kept as typed. The expected 41.0 is 12.5·2/25 + 40, so the x term must count as zero
        // with x left at its default.
        pulsa(R.id.b1, R.id.b2, R.id.bpunto, R.id.b5, R.id.bpor, R.id.babre, R.id.b3, R.id.bmenos, R.id.b1,
                R.id.bpecha, R.id.bdiv, R.id.b5, R.id.bele, R.id.b2, R.id.bmas, R.id.b4, R.id.bE, R.id.b1,
                R.id.bmenos, R.id.bxx, R.id.bpor, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b0);
        String pagina = pagina();
        contiene(pagina, "12.5&#8226;<font color=\"blue\">(</font>3-1<font color=\"blue\">)</font>/5^2+4E1-x&#8226;67890");
        contiene(pagina, "color:blue;\" >41.0</h1>");
        // A trailing operator makes the expression incomplete. Division by zero is expected to
        // show the same red ??? rather than a value.
        pulsa(R.id.bmas);
        contiene(pagina(), "color:red;\" >???</h1>");
        pulsa(R.id.b_ac, R.id.b1, R.id.bdiv, R.id.b0);
        contiene(pagina(), "color:red;\" >???</h1>");
    }

    // resultado2 rounds off the binary noise
    @Test
    public void redondeaLosDecimalesSobrantes() {
        // In double arithmetic 0.1+0.2 is 0.30000000000000004, and the page is expected to show
        // 0.3.
        pulsa(R.id.b0, R.id.bpunto, R.id.b1, R.id.bmas, R.id.b0, R.id.bpunto, R.id.b2);
        contiene(pagina(), " >0.3</h1>");
    }

    @Test
    public void funcionesYModos() {
        // One press of brad switches Rad to Deg, so sin 30 evaluates in degrees to 0.5.
        pulsa(R.id.brad, R.id.bsen, R.id.b3, R.id.b0, R.id.bpecha);
        assertEquals("Deg", texto(R.id.brad));
        contiene(pagina(), "Tri. | Dir. | Deg.<hr>");
        contiene(pagina(), " >0.5</h1>");
        // Three presses of brad in all bring the mode back to Rad. The fac key gives Γ of its
        // argument, so Γ(5) = 24 joins the other terms, which add up to 15.
        pulsa(R.id.b_ac, R.id.brad, R.id.brad, R.id.bln, R.id.b1, R.id.bpecha, R.id.bmas, R.id.blog, R.id.b1,
                R.id.b0, R.id.b0, R.id.bpecha, R.id.bmas, R.id.blg2, R.id.b8, R.id.bpecha, R.id.bmas, R.id.bint,
                R.id.b2, R.id.bpunto, R.id.b5, R.id.bpecha, R.id.bmas, R.id.babs, R.id.bmenos, R.id.b3, R.id.bpecha,
                R.id.bmas, R.id.braiz, R.id.b1, R.id.b6, R.id.bpecha, R.id.bmas, R.id.bfac, R.id.b5, R.id.bpecha,
                R.id.bmas, R.id.bcos, R.id.b0, R.id.bpecha);
        assertEquals("Rad", texto(R.id.brad));
        // 0 + 2 + 3 + 2 + 3 + 4 + Γ(5) + 1
        contiene(pagina(), " >39.0</h1>");
        pulsa(R.id.b_ac);
        // The ζ key has no id, so it is found by its label; ζ(2) = π²/6 = 1.644934….
        pulsa("ζ");
        pulsa(R.id.b2, R.id.bpecha);
        contiene(pagina(), " >1.64493");
        // In Inv mode the ln key gives e^1 = 2.718281828459, so the 3.218281828459 total means the
        // int key's inverse gives 0.5 for 2.5.
        pulsa(R.id.b_ac, R.id.binvtri, R.id.bln, R.id.b1, R.id.bpecha, R.id.bmas, R.id.bint, R.id.b2, R.id.bpunto,
                R.id.b5, R.id.bpecha);
        assertEquals("Dir", texto(R.id.binvtri));
        contiene(pagina(), "Tri. | Inv. | Rad.<hr>");
        contiene(pagina(), " >3.218281828459");
        // Γ(4.5) = 11.6317…, within the product's truncation
        pulsa(R.id.b_ac, R.id.bfac, R.id.b4, R.id.bpunto, R.id.b5, R.id.bpecha);
        contiene(pagina(), " >11.6186");
    }

    // Thˉ¹ is the inverse hyperbolic tangent
    @Test
    public void hiperbolicaInversa() {
        // Hyp and Inv together turn the tan key into the inverse hyperbolic tangent: artanh 0.5 =
        // ½·ln 3 = 0.5493061443340.
        pulsa(R.id.bhyp, R.id.binvtri, R.id.btan, R.id.b0, R.id.bpunto, R.id.b5, R.id.bpecha);
        assertEquals("Tri", texto(R.id.bhyp));
        contiene(pagina(), "Hyp. | Inv. | Rad.<hr>");
        contiene(pagina(), ">0.5493061443340");
    }

    @Test
    public void igualGuardaSoloLoValido() {
        // = appends "expression=value" to the history under the rule, but only when the expression
        // has a value.
        pulsa(R.id.b2, R.id.bmas, R.id.b3, R.id.bigual);
        contiene(pagina(), "<hr>2+3=5.0");
        pulsa(R.id.b4, R.id.bmas, R.id.bigual);
        assertEquals("Resultado erróneo.\nNo se guardará.", ShadowToast.getTextOfLatestToast());
        noContiene(pagina(), "4+=");
    }

    @Test
    public void borraYLimpia() {
        // Delete removes the last typed character; on an empty line it is expected to drop the
        // newest history entry, so 4=4.0 goes and 2+3=5.0 stays. AC clears only the line being
        // typed.
        pulsa(R.id.b2, R.id.bmas, R.id.b3, R.id.bigual, R.id.b4, R.id.bigual, R.id.b9, R.id.b8, R.id.b_del);
        contiene(pagina(), ">9<blink>_</blink></h1>");
        pulsa(R.id.b_del);
        String pagina = pagina();
        contiene(pagina, ">_</h1><hr>2+3=5.0");
        noContiene(pagina, "4=4.0");
        pulsa(R.id.b7, R.id.b_ac);
        contiene(pagina(), ">_</h1><hr>2+3=5.0");
        pulsa(R.id.b8, R.id.b9, R.id.b_ac, R.id.b_del);
        contiene(pagina(), ">_</h1>");
    }

    @Test
    public void ansInsertaElUltimoResultado() {
        // Ans inserts the last stored result as text, so 6.0+1 evaluates to 7.0.
        pulsa(R.id.b2, R.id.bpor, R.id.b3, R.id.bigual, R.id.bans, R.id.bmas, R.id.b1);
        contiene(pagina(), ">6.0+1<blink>");
        contiene(pagina(), " >7.0</h1>");
    }

    @Test
    public void memoriaGuardaYRecupera() {
        // bmax stores the last result as a new entry after the spinner's header, and choosing that
        // entry inserts it into the line.
        pulsa(R.id.b4, R.id.bpor, R.id.b2, R.id.bigual, R.id.bmax);
        assertEquals(List.of("M→", "8.0"), elementos(R.id.bmin));
        elige(R.id.bmin, 1);
        contiene(pagina(), ">8.0<blink>");
    }

    @Test
    public void constantes() {
        // In the constants spinner, position 3 is π, 1 opens a keypad for adding and 2 opens the
        // removal dialog. Dialog positions index that dialog's own spinner: 4 is the added 9.8, 2
        // removes π, and choosing 1 is expected to bring π back.
        elige(R.id.botros, 3);
        contiene(pagina(), " >3.14159265358979</h1>");
        elige(R.id.botros, 1);
        teclas(R.id.pb9, R.id.pbpunto, R.id.pb8, R.id.pbigual);
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e", "9.8"), elementos(R.id.botros));
        elige(R.id.botros, 2);
        eligeEnDialogo(4);
        teclas(R.id.sboton2);
        assertEquals("Eliminada la constante: 9.8", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e"), elementos(R.id.botros));
        elige(R.id.botros, 2);
        eligeEnDialogo(2);
        teclas(R.id.sboton2);
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "e"), elementos(R.id.botros));
        elige(R.id.botros, 2);
        eligeEnDialogo(1);
        teclas(R.id.sboton2);
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e"), elementos(R.id.botros));
        // saved with the header still chosen, nothing is removed
        elige(R.id.botros, 2);
        teclas(R.id.sboton2);
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e"), elementos(R.id.botros));
    }

    @Test
    public void funcionesGuardadas() {
        // bfin saves the current expression after the four fixed entries, so it sits at index 4.
        // In the removal dialog it appears at position 2.
        pulsa(R.id.bxx, R.id.bele, R.id.b2, R.id.bfin, R.id.b_ac);
        assertEquals("x^2", elementos(R.id.bfout).get(4));
        elige(R.id.bfout, 4);
        contiene(pagina(), ">x^2<blink>");
        elige(R.id.bfout, 1);
        eligeEnDialogo(2);
        teclas(R.id.sboton2);
        assertEquals("Eliminada la función: x^2", ShadowToast.getTextOfLatestToast());
        assertEquals(4, elementos(R.id.bfout).size());
    }

    @Test
    public void raicesDePolinomios() {
        elige(R.id.bfout, 2);
        Dialog coeficientes = dialogo();
        borra(10);
        // Coefficients are comma separated with the highest degree first: 1,-3,2 is x²-3x+2, whose
        // roots are 2 and 1. The preview flattens the exponents into plain text.
        teclas(R.id.pb1, R.id.pcoma, R.id.pbmenos, R.id.pb3, R.id.pcoma, R.id.pb2);
        contiene(enDialogo(R.id.ptitu2), "P(x):x2-3x+2=0");
        // the precision dialog, opened and cancelled, keeps the coefficients
        teclas(R.id.pprecision, R.id.pbnor);
        // pulsaEn is needed because the latest dialog may no longer be the coefficients dialog
        // after the precision one.
        pulsaEn(coeficientes, R.id.pbigual);
        String pagina = pagina();
        contiene(pagina, "= 2.0");
        contiene(pagina, "= 1.0");
        // The result dialog offers the polynomial as an expression, and aboton2 saves it to the
        // function list at index 4.
        contiene(enDialogo(R.id.adato), "x^2-3*x+2");
        teclas(R.id.aboton2);
        assertEquals("x^2-3*x+2", elementos(R.id.bfout).get(4));
    }

    // Roots: complex and zero roots, the preview without zero and unit terms, a single coefficient
    @Test
    public void raicesComplejasNulasYSinSolucion() {
        elige(R.id.bfout, 2);
        borra(10);
        // An empty coefficient counts as zero: 1,,1,0 is x³+x = x(x²+1), with roots ±i and 0.
        teclas(R.id.pb1, R.id.pcoma, R.id.pcoma, R.id.pb1, R.id.pcoma, R.id.pb0);
        contiene(enDialogo(R.id.ptitu2), "P(x):x3+x=0");
        teclas(R.id.pbigual);
        String pagina = pagina();
        contiene(pagina, "0 +1.0i");
        contiene(pagina, "0 -1.0i");
        contiene(pagina, "x<sub><small>3</small></sub>= 0.0");
        teclas(R.id.aboton3);
        elige(R.id.bfout, 2);
        borra(7);
        // A single coefficient is a constant polynomial, which has no roots to report.
        teclas(R.id.pb5, R.id.pbigual);
        contiene(pagina(), "Sin solución");
        // a coefficient ending in 1 and a zero constant
        elige(R.id.bfout, 2);
        borra(7);
        teclas(R.id.pb1, R.id.pcoma, R.id.pbmenos, R.id.pb2, R.id.pb1, R.id.pcoma, R.id.pb0, R.id.pbigual);
        assertTrue(enDialogo(R.id.adato), enDialogo(R.id.adato).trim().endsWith("x^2-21*x"));
        teclas(R.id.aboton3);
        // x⁴+x³+x²+x+1, where the first pass leaves r unchanged: the fifth roots of unity
        elige(R.id.bfout, 2);
        borra(7);
        // These are the fifth roots of unity other than 1; the first is cos 72° + i·sin 72° =
        // 0.309017 + 0.951057i.
        teclas(R.id.pb1, R.id.pcoma, R.id.pb1, R.id.pcoma, R.id.pb1, R.id.pcoma, R.id.pb1, R.id.pcoma, R.id.pb1, R.id.pbigual);
        contiene(pagina(), "= 0.309017 +0.95105");
    }

    @Test
    public void mcmYMcd() {
        elige(R.id.bfout, 3);
        // The dialog title updates while typing, before = is pressed: lcm(12, 18) = 36 and GCD =
        // 6.
        teclas(R.id.pb1, R.id.pb2, R.id.pcoma, R.id.pb1, R.id.pb8);
        contiene(enDialogo(R.id.ptitu2), "mcm = 36");
        teclas(R.id.pbigual);
        String pagina = pagina();
        contiene(pagina, "mcm / MCD [12;18]");
        contiene(pagina, "mcm = 36");
        contiene(pagina, "MCD = 6");
    }

    // lcm and GCD: factorisation and numbers too big for it
    @Test
    public void factorizaYRechazaLoEnorme() {
        elige(R.id.bfout, 3);
        teclas(R.id.pb3, R.id.pb6, R.id.pb0);
        // 360 = 2³·3²·5, with the exponents flattened in the text. With a single number, the GCD
        // is the number itself.
        contiene(enDialogo(R.id.ptitu2), "360→{23·32·5}");
        contiene(enDialogo(R.id.ptitu2), "MCD = 360");
        // Sixteen nines make the 19-digit 3609999999999999999, which is expected to be reported as
        // too big to factor.
        for (int i = 0; i < 16; i++) teclas(R.id.pb9);
        contiene(enDialogo(R.id.ptitu2), "3609999999999999999→ too big");
        contiene(enDialogo(R.id.ptitu2), "Escesivo");
    }

    @Test
    public void sumaDeSeries() {
        // With x and Inv on, the Taylor key opens the series-sum dialog. Its default sum gives
        // 5050 = 1+2+…+100.
        pulsa(R.id.bxx, R.id.binvtri, R.id.btaylor);
        Dialog serie = dialogo();
        WebView suma = serie.findViewById(R.id.webViewsuma);
        espera();
        String hoja = shadowOf(suma).getLastLoadDataWithBaseURL().data;
        contiene(hoja, "S = 5050.0");
        contiene(hoja, "</span>n</div>");
        contiene(hoja, "body{text-align: center;");
        contiene(hoja, "h1{font-size:55px;}");
        // A start of 5 drops 1+2+3+4 = 10, leaving 5040.0. One delete clears the default start.
        pulsaEn(serie, R.id.zdatoini);
        borra(1);
        teclas(R.id.pb5, R.id.pbigual);
        assertEquals("5", ((Button) serie.findViewById(R.id.zdatoini)).getText().toString());
        contiene(shadowOf(suma).getLastLoadDataWithBaseURL().data, "S = 5040.0");
        // Returning writes the sum to the main page and makes it the value Ans inserts.
        pulsaEn(serie, R.id.bvuelvecn);
        contiene(pagina(), "&Sigma; = 5040.0");
        pulsa(R.id.bans);
        contiene(pagina(), ">5040.0<blink>");
    }

    @Test
    public void dibujaArrastraYAmplia() {
        pulsa(R.id.bxx, R.id.bmenos, R.id.b3, R.id.bdibuja);
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.fondoP).getVisibility());
        assertEquals("Representación de la función", texto(R.id.ftitulo));
        assertEquals("f(x)=x-3", texto(R.id.ffx));
        contiene(singulares(), "Cero.: (3; ");
        // two fingers opening from 100 to 400 px apart: the zero at 3 leaves the view
        toca(MotionEvent.ACTION_DOWN, 50);
        toca(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 150);
        toca(MotionEvent.ACTION_MOVE, 50, 450);
        toca(MotionEvent.ACTION_UP, 50);
        noContiene(singulares(), "Cero");
        // one finger 200 px to the left: the view follows it to the right, back over the zero
        toca(MotionEvent.ACTION_DOWN, 250);
        toca(MotionEvent.ACTION_MOVE, 250);
        toca(MotionEvent.ACTION_MOVE, 50);
        toca(MotionEvent.ACTION_UP, 50);
        contiene(singulares(), "Cero.: (3; ");
        pulsa(R.id.checkBox);
        assertTrue(inicio.valoresendib);
        // A+ twice and A− once is a net step up of one, which gives 21 here and in the restart
        // test.
        pulsa("A+");
        pulsa("A+");
        pulsa("A−");
        assertEquals(21, inicio.cuarentaynueve);
        pulsa(R.id.bvolver);
        assertEquals(View.INVISIBLE, inicio.findViewById(R.id.fondoP).getVisibility());
    }

    // Plot: minima, maxima and inflections
    @Test
    public void puntosSingulares() {
        // For x³-3x, f' = 3x²-3 is zero at ±1, giving f(1) = -2 and f(-1) = 2, and f'' = 6x is
        // zero at 0, shown as -0.
        pulsa(R.id.bxx, R.id.bele, R.id.b3, R.id.bmenos, R.id.b3, R.id.bpor, R.id.bxx, R.id.bdibuja);
        String singulares = singulares();
        assertTrue(singulares.startsWith("Puntos singulares|"));
        contiene(singulares, "mín.: (1; -2)");
        contiene(singulares, "MÁX.: (-1; 2)");
        contiene(singulares, "PI: (-0; 0)");
        // For x³+x²-3x, f'' = 6x+2 is zero at x = -1/3, which the search finds only approximately.
        pulsa(R.id.bvolver, R.id.b_ac, R.id.bxx, R.id.bele, R.id.b3, R.id.bmas, R.id.bxx, R.id.bele, R.id.b2,
                R.id.bmenos, R.id.b3, R.id.bpor, R.id.bxx, R.id.bdibuja);
        // f(-1/3) = 1.074074…
        contiene(singulares(), "PI: (-0.33334; 1.07411)");
    }

    @Test
    public void derivadaNumerica() {
        // barriba opens the derivative view. For x² at x = 2 the slope is 4, so the tangent is y =
        // 4x - 4.
        pulsa(R.id.bxx, R.id.bele, R.id.b2, R.id.bdibuja, R.id.barriba);
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.ftderiva).getVisibility());
        pulsa(R.id.fx);
        teclas(R.id.pb2, R.id.pbigual);
        assertEquals("x\n2.0", texto(R.id.fx));
        assertEquals("df(2.0) / dx = 4", texto(R.id.ftderiva));
        contiene(singulares(), "y = 4·x + -4");
        pulsa(R.id.fdx);
        borra(4);
        // The dx field keeps the text as typed (.1), and the displayed derivative is expected to
        // stay 4.
        teclas(R.id.pbpunto, R.id.pb1, R.id.pbigual);
        assertEquals("dx\n.1", texto(R.id.fdx));
        assertEquals("df(2.0) / dx = 4", texto(R.id.ftderiva));
    }

    // Derivative: dx must be positive
    @Test
    public void dxNoPositivoVuelveA001() {
        pulsa(R.id.bxx, R.id.bdibuja, R.id.barriba, R.id.fdx);
        borra(4);
        // A dx of -1 is not accepted, and the field falls back to 0.01.
        teclas(R.id.pbmenos, R.id.pb1, R.id.pbigual);
        assertEquals("dx\n0.01", texto(R.id.fdx));
    }

    @Test
    public void integralNumerica() {
        // babajo opens the integral view with a at -5.0. With a = 0 and b = 2, the integral of x
        // is 2.
        pulsa(R.id.bxx, R.id.bdibuja, R.id.babajo);
        assertEquals("a:\n-5.0", texto(R.id.fa));
        pulsa(R.id.fa);
        borra(4);
        teclas(R.id.pb0, R.id.pbigual);
        pulsa(R.id.fb);
        borra(3);
        teclas(R.id.pb2, R.id.pbigual);
        assertEquals("b:\n2.0", texto(R.id.fb));
        assertEquals("∫ f dx = 2", texto(R.id.ftintegra));
    }

    // Integral: no real value in the range
    @Test
    public void integralSinSolucionReal() {
        // √x over a range that starts at the default -5 includes negative x, where there is no
        // real value.
        pulsa(R.id.braiz, R.id.bxx, R.id.bpecha, R.id.bdibuja, R.id.babajo);
        assertEquals("Sin solución real", texto(R.id.ftintegra));
    }

    @Test
    public void polinomioDeTaylor() {
        // The Taylor key first shows the monomial breakdown; barriba switches to the regression
        // fit, whose result dialog copies to the clipboard with aboton2.
        pulsa(R.id.bxx, R.id.bele, R.id.b2, R.id.btaylor);
        assertEquals("Descomposición de monomios,", texto(R.id.ftitulo));
        pulsa(R.id.barriba);
        assertEquals("Polinomio de Taylor por regresión", texto(R.id.ftitulo));
        assertEquals("ECUACIÓN (separando factoriales):", enDialogo(R.id.atitu));
        teclas(R.id.aboton2);
        ClipboardManager portapapeles = (ClipboardManager) inicio.getSystemService(Context.CLIPBOARD_SERVICE);
        String copiado = portapapeles.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copiado.startsWith("f(x)="));
        contiene(copiado, "x2+");
        assertEquals("Resultado guardado en el portapapeles", ShadowToast.getTextOfLatestToast());
        // The checkbox switches the result to the form with separate factorials, such as /2!x2.
        pulsa(R.id.checkBox);
        contiene(enDialogo(R.id.adato), "/2!x2");
        teclas(R.id.aboton3);
        // In the Taylor view the a field holds dx, and babajo switches to the derivative-based
        // polynomial.
        pulsa(R.id.fa);
        borra(4);
        teclas(R.id.pbpunto, R.id.pb1, R.id.pbigual);
        assertEquals("dx:\n0.1", texto(R.id.fa));
        pulsa(R.id.babajo);
        assertEquals("Polinomio de Taylor por derivación", texto(R.id.ftitulo));
        contiene(enDialogo(R.id.adato), "x2+");
        teclas(R.id.aboton3);
        pulsa(R.id.fdx);
        assertEquals("EXPLICACIÓN", enDialogo(R.id.atitu));
    }

    // Taylor: around x = 1 the terms are the derivatives there, and the curve is drawn through f
    @Test
    public void taylorAlrededorDeX() {
        pulsa(R.id.b_x);
        borra(3);
        teclas(R.id.pb1, R.id.pbigual);
        // With x set to 1, the expansion is around 1: the first terms are sin 1 = 0.84147 and cos
        // 1 = 0.5403023.
        pulsa(R.id.bsen, R.id.bxx, R.id.bpecha, R.id.btaylor, R.id.babajo);
        assertTrue(enDialogo(R.id.adato).startsWith("f(x)=0.84147"));
        contiene(enDialogo(R.id.adato), "+0.5403023[x-1.0]-0.420615");
        int i = 0;
        while (inicio.xvalores.get(i) < 1) i++;
        assertEquals(Math.sin(inicio.xvalores.get(i)), inicio.yvalores.get(i), 1e-4);
    }

    // Taylor: the degree stays within 3…20
    @Test
    public void gradoEntre3y20() {
        pulsa(R.id.bxx, R.id.btaylor, R.id.fb);
        borra(1);
        // In the Taylor view fb is the degree: 25 is clamped to 20, and 1 is raised to 3, each
        // with its own toast.
        teclas(R.id.pb2, R.id.pb5, R.id.pbigual);
        assertEquals("Grado:\n20", texto(R.id.fb));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Un grado suerior a 20"));
        pulsa(R.id.fb);
        borra(2);
        teclas(R.id.pb1, R.id.pbigual);
        assertEquals("Grado:\n3", texto(R.id.fb));
        assertEquals("Un grado inferior a 3 es insuficiente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guardaLaGraficaEnPng() {
        // With both storage permissions granted, PNG writes Abakal/Calc/Funcion.png under external
        // storage and asks whether to open it.
        shadowOf(inicio.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pulsa(R.id.bxx, R.id.bdibuja);
        pulsa("PNG");
        File png = new File(Environment.getExternalStorageDirectory(), "Abakal/Calc/Funcion.png");
        assertTrue(png.length() > 0);
        assertEquals("Guardado como:\n" + png.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals("¿Desea ver el archivo?", enDialogo(R.id.atitu));
        teclas(R.id.aboton2);
        Intent ver = abierto();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("image/png", ver.getType());
        // The file is offered through the app's content provider, not as a file path.
        assertEquals("content://com.melsatia.luis.calculadora.calculadora.provider/external/Abakal/Calc/Funcion.png", ver.getDataString());
        // From here Robolectric fails to start activities that no app resolves, so the view
        // request ends in the no-viewer toast.
        shadowOf(inicio.getApplication()).checkActivities(true);
        pulsa("PNG");
        teclas(R.id.aboton2);
        assertEquals("No tienes disponible una app para ver PNGs", ShadowToast.getTextOfLatestToast());
        // a folder where the file goes: the write fails and says so
        assertTrue(png.delete() && png.mkdir());
        pulsa("PNG");
        assertEquals("No es posible trabajar sin permisos", ShadowToast.getTextOfLatestToast());
    }

    // PNG: without the permissions
    @Test
    public void pidePermisos() {
        pulsa(R.id.bxx, R.id.bdibuja);
        // Without permissions, the first PNG press explains what is lost, and aboton3 dismisses
        // the dialog.
        pulsa("PNG");
        assertEquals("Sin permisos de lectura/escritura se perderán algunas funcionalidades del programa.", enDialogo(R.id.atitu));
        teclas(R.id.aboton3);
        // Once Android reports that a rationale should be shown, the dialog names the folder, and
        // aboton2 requests both permissions.
        shadowOf(inicio.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pulsa("PNG");
        contiene(enDialogo(R.id.atitu), "/Abakal/Calc.");
        teclas(R.id.aboton2);
        String[] pedidos = shadowOf(inicio).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(pedidos));
        // Simulates the user granting both permissions, after which the pending save goes ahead.
        inicio.onRequestPermissionsResult(1, pedidos, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        espera();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Abakal/Calc/Funcion.png").length() > 0);
    }

    @Test
    public void pasosEnNotacionPolacaInversa() {
        // RPN mode adds a red line of steps: 2+3*4 gives 2 3 4 • +, with * shown as •, and the
        // value 14.
        pulsa(R.id.bnpi, R.id.b2, R.id.bmas, R.id.b3, R.id.bpor, R.id.b4);
        String pagina = pagina();
        contiene(pagina, "RPN. | Tri. | Dir. | Rad.");
        contiene(pagina, "color:red;text-align:left\" ><i> 2 3 4 &#8226; +</i></p>");
        contiene(pagina, ">14.0</h1>");
        // A leading minus becomes a sign change applied last: -(2+3)^2 gives 2 3 + 2 ^ and then ⊖.
        pulsa(R.id.b_ac, R.id.bmenos, R.id.babre, R.id.b2, R.id.bmas, R.id.b3, R.id.bpecha, R.id.bele, R.id.b2);
        contiene(pagina(), "<i> 2 3 + 2 ^ &#8854;</i>");
        // An unclosed parenthesis leaves cadenab as ---.
        pulsa(R.id.b_ac, R.id.babre, R.id.b2);
        assertEquals("---", inicio.cadenab);
    }

    // RPN: functions after their argument, ^ to the right
    @Test
    public void pasosDeFuncionesYPotencias() {
        pulsa(R.id.bnpi, R.id.brad, R.id.bsen, R.id.b3, R.id.b0, R.id.bpecha, R.id.bele, R.id.b2, R.id.bele, R.id.b3);
        // In Deg mode the function is shown with its subscript, after its argument, and the powers
        // group to the right: sin30)^2^3 gives 30 sin 2 3 ^ ^.
        contiene(pagina(), "<i> 30 sin<font size=\"6\"><sub>o</sub></font> 2 3 ^ ^</i>");
    }

    @Test
    public void cambiaDeIdioma() {
        // The language key cycles from ESP to ENG to FRA and back to ESP, relabelling keys,
        // spinners and toasts.
        pulsa(R.id.bidioma);
        assertEquals("ENG", texto(R.id.bidioma));
        assertEquals("Return", texto(R.id.bvolver));
        assertEquals(List.of("Cts.", "Add", "Remove", "π", "e"), elementos(R.id.botros));
        assertEquals("→ lcm / GCD", elementos(R.id.bfout).get(3));
        pulsa(R.id.b2, R.id.bmas, R.id.bigual);
        assertEquals("Wrong result\nIt will not be saved.", ShadowToast.getTextOfLatestToast());
        pulsa(R.id.bidioma);
        assertEquals("FRA", texto(R.id.bidioma));
        pulsa(R.id.bidioma);
        assertEquals("ESP", texto(R.id.bidioma));
        assertEquals("Cambiado a español", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tamanoDelTexto() {
        // Each press moves the font by one px, from 55 to 53 here and to 54 in the restart test.
        // With Inv on, the same key raises it.
        pulsa(R.id.letramenos, R.id.letramenos);
        contiene(pagina(), "h1{font-size:53px;}");
        pulsa("Letra+");
        contiene(pagina(), "h1{font-size:54px;}");
        pulsa(R.id.binvtri, R.id.letramenos);
        contiene(pagina(), "h1{font-size:55px;}");
    }

    @Test
    public void valorDeX() {
        // The x value entered is used in evaluation, so x*2 gives 6.0, and it also seeds the
        // plot's x field.
        pulsa(R.id.b_x);
        borra(3);
        teclas(R.id.pb3, R.id.pbigual);
        assertEquals("3", texto(R.id.b_x));
        pulsa(R.id.bxx, R.id.bpor, R.id.b2);
        contiene(pagina(), " >6.0</h1>");
        pulsa(R.id.bdibuja);
        assertEquals("x:\n3.0", texto(R.id.fx));
    }

    @Test
    public void ayudaYEnlaces() {
        // The help key's dialog opens the instructions page. The constants keypad has its own
        // help, which points to the constants section.
        pulsa(R.id.libro);
        teclas(R.id.aboton2);
        assertEquals("https://blog.example/calculadora-en-android-instrucciones.html", abierto().getDataString());
        elige(R.id.botros, 1);
        teclas(R.id.pinst);
        teclas(R.id.aboton2);
        Intent ayuda = abierto();
        assertEquals(Intent.ACTION_VIEW, ayuda.getAction());
        assertTrue(ayuda.getDataString().endsWith("#ctes"));
        pulsa("Web");
        assertEquals("http://www.examplesoft.example", abierto().getDataString());
    }

    // Inicio.dat, Constantes.dat and Funciones.dat
    @Test
    public void loGuardadoSeLeeAlVolverAEmpezar() {
        // Changes language, font size, plot setting, a stored function, a constant and the root
        // dialog's precision and coefficients, so the next activity has all of them to restore.
        pulsa(R.id.letramenos, R.id.bidioma, R.id.bxx, R.id.bdibuja);
        pulsa("A+");
        pulsa(R.id.bvolver, R.id.bfin);
        elige(R.id.botros, 1);
        teclas(R.id.pb7, R.id.pbigual);
        elige(R.id.bfout, 2);
        Dialog coeficientes = dialogo();
        teclas(R.id.pprecision);
        borra(1);
        teclas(R.id.pb6, R.id.pbigual);
        pulsaEn(coeficientes, R.id.pb_del, R.id.pb1, R.id.pcoma, R.id.pb2, R.id.pbigual);

        inicio = arrancaInicio();
        assertEquals("ENG", texto(R.id.bidioma));
        // A key press loads a page, which is needed to read the restored font size.
        pulsa(R.id.b1);
        contiene(pagina(), "h1{font-size:54px;}");
        assertEquals(21, inicio.cuarentaynueve);
        assertEquals(List.of("Cts.", "Add", "Remove", "π", "e", "7"), elementos(R.id.botros));
        assertEquals("x", elementos(R.id.bfout).get(4));
        elige(R.id.bfout, 2);
        // Replacing the last digit of the default precision with 6 gives 1+E-6. The coefficients
        // come back with ; as separator and the cursor after them.
        assertEquals("Δε <\n1+E-6", enDialogo(R.id.pprecision));
        assertTrue(enDialogo(R.id.ptitu3).contains("1;2_"));
    }
}
