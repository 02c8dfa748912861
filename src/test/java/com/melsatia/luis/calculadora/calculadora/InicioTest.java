package com.melsatia.luis.calculadora.calculadora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        assertEquals(List.of("F→", "Eliminar", "→ Raíces de polinomios"), elementos(R.id.bfout).subList(0, 3));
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
}
