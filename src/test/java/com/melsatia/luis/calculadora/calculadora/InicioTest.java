package com.melsatia.luis.calculadora.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;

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

    private Inicio inicio;

    @Before
    public void arranca() {
        inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        espera();
    }

    private static void espera() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private void pulsa(int... ids) {
        for (int id : ids) inicio.findViewById(id).performClick();
        espera();
    }

    // The key without an id that shows this text.
    private void pulsa(String texto) {
        busca(inicio.getWindow().getDecorView(), texto).performClick();
        espera();
    }

    private static View busca(View v, String texto) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(texto)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hallado = busca(((ViewGroup) v).getChildAt(i), texto);
                if (hallado != null) return hallado;
            }
        }
        return null;
    }

    private static Dialog dialogo() {
        return ShadowDialog.getLatestDialog();
    }

    // Keys of the latest dialog.
    private static void teclas(int... ids) {
        for (int id : ids) dialogo().findViewById(id).performClick();
        espera();
    }

    private void elige(int spinner, int posicion) {
        Spinner s = inicio.findViewById(spinner);
        s.setSelection(posicion);
        espera();
    }

    private String pagina() {
        espera();
        return shadowOf((WebView) inicio.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private List<String> elementos(int spinner) {
        Spinner s = inicio.findViewById(spinner);
        List<String> lista = new ArrayList<>();
        for (int i = 0; i < s.getAdapter().getCount(); i++) lista.add(s.getAdapter().getItem(i).toString());
        return lista;
    }

    @Test
    public void arrancaConElCursorYLasListas() {
        assertTrue(pagina().contains("Tri. | Dir. | Rad.<hr><h1 style=\"text-align:left;text-decoration:blink;\" >_</h1>"));
        assertEquals(List.of("M→"), elementos(R.id.bmin));
        assertEquals(List.of("Ctes", "Añadir", "Eliminar", "π", "e"), elementos(R.id.botros));
        assertEquals(List.of("F→", "Eliminar", "→ Raíces de polinomios", "→ mcm / MCD"), elementos(R.id.bfout));
    }

    @Test
    public void pasosEnNotacionPolacaInversa() {
        pulsa(R.id.bnpi, R.id.b2, R.id.bmas, R.id.b3, R.id.bpor, R.id.b4);
        String pagina = pagina();
        assertTrue(pagina.contains("RPN. | Tri. | Dir. | Rad."));
        assertTrue(pagina.contains("color:red;text-align:left\" ><i> 2 3 4 &#8226; +</i></p>"));
        assertTrue(pagina.contains(">14.0</h1>"));
        pulsa(R.id.b_ac, R.id.bmenos, R.id.babre, R.id.b2, R.id.bmas, R.id.b3, R.id.bpecha, R.id.bele, R.id.b2);
        assertTrue(pagina().contains("<i> 2 3 + 2 ^ &#8854;</i>"));
        pulsa(R.id.b_ac, R.id.babre, R.id.b2);
        assertEquals("---", inicio.cadenab);
    }

    @Test
    public void hiperbolicaInversa() {
        pulsa(R.id.bhyp, R.id.binvtri, R.id.btan, R.id.b0, R.id.bpunto, R.id.b5, R.id.bpecha);
        assertTrue(pagina().contains(">0.5493061443340"));
    }

    @Test
    public void mcmYMcd() {
        elige(R.id.bfout, 3);
        teclas(R.id.pb1, R.id.pb2, R.id.pcoma, R.id.pb1, R.id.pb8);
        assertTrue(((android.widget.TextView) dialogo().findViewById(R.id.ptitu2)).getText().toString().contains("mcm = 36"));
        teclas(R.id.pbigual);
        String pagina = pagina();
        assertTrue(pagina.contains("mcm / MCD [12;18]"));
        assertTrue(pagina.contains("mcm = 36"));
        assertTrue(pagina.contains("MCD = 6"));
    }

    @Test
    public void guardaLaGraficaEnPng() {
        shadowOf(inicio.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pulsa(R.id.bxx, R.id.bdibuja);
        pulsa("PNG");
        File png = new File(Environment.getExternalStorageDirectory(), "Abakal/Calc/Funcion.png");
        assertTrue(png.length() > 0);
        assertEquals("Guardado como:\n" + png.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }
}
